/*
 * Holds one resume record as twenty-four private fields, most of them x108-prefixed, each with a
 * getter and setter that store and return the value unchanged. toString lists every field in
 * declaration order as a single line in the ResumeBean{name=value, ...} shape.
 */
package com.teldelix.app.model;

public class ResumeBean {

	/**
	 * String fields read null until set; nothing here validates their format or checks that a code
	 * refers to anything.
	 */
	private String x108Resumecode;
	private String x108Membercode;
	private String x108Name;
	private String x108Mobile;
	/**
	 * Counters and flags in this class are ints that default to 0; no method increments or bounds
	 * them, so negative values are kept as given.
	 */
	private int x108Browsecount;
	private int x108Postcount;
	/**
	 * interviewCount and dbid lack the x108 prefix but are stored and printed the same way as the
	 * prefixed fields.
	 */
	private int interviewCount;
	private String x108Compositioncode;
	private String x108Cvshowfilename;
	private String x108Cvfilename;
	private String x108Cvfilepath;
	private String x108City;
	/**
	 * x108Salarybegin and x108Salaryend are independent ints; nothing checks that begin is not
	 * above end.
	 */
	private int x108Salarybegin;
	private int x108Salaryend;
	/**
	 * x108Isonthejob and x108Isdelete are ints, not booleans, so any int value is accepted and
	 * printed unchanged.
	 */
	private int x108Isonthejob;
	/**
	 * The only long field; it reads 0 until set and prints as a bare number.
	 */
	private long x108Jointime;
	private String x108Remark;
	private String x108Talentstatuscode;
	private String x108Jobtypecode;
	private int x108Isdelete;
	private int dbid;
	/**
	 * x108Intro, coverPicture and photo are the last three fields and close the toString output in
	 * this order.
	 */
	private String x108Intro;
	private String coverPicture;
	private String photo;

	/**
	 * Strings print inside single quotes, so null shows as 'null'; numbers print bare. For
	 * example, a bean with only x108Name set to abc and x108Salarybegin set to 5000 prints
	 * x108Name='abc' and x108Salarybegin=5000, with every other String shown as 'null' and every
	 * other number as 0.
	 */
	@Override
	public String toString() {
		return "ResumeBean{" +
				"x108Resumecode='" + x108Resumecode + '\'' +
				", x108Membercode='" + x108Membercode + '\'' +
				", x108Name='" + x108Name + '\'' +
				", x108Mobile='" + x108Mobile + '\'' +
				", x108Browsecount=" + x108Browsecount +
				", x108Postcount=" + x108Postcount +
				", interviewCount=" + interviewCount +
				", x108Compositioncode='" + x108Compositioncode + '\'' +
				", x108Cvshowfilename='" + x108Cvshowfilename + '\'' +
				", x108Cvfilename='" + x108Cvfilename + '\'' +
				", x108Cvfilepath='" + x108Cvfilepath + '\'' +
				", x108City='" + x108City + '\'' +
				", x108Salarybegin=" + x108Salarybegin +
				", x108Salaryend=" + x108Salaryend +
				", x108Isonthejob=" + x108Isonthejob +
				", x108Jointime=" + x108Jointime +
				", x108Remark='" + x108Remark + '\'' +
				", x108Talentstatuscode='" + x108Talentstatuscode + '\'' +
				", x108Jobtypecode='" + x108Jobtypecode + '\'' +
				", x108Isdelete=" + x108Isdelete +
				", dbid=" + dbid +
				", x108Intro='" + x108Intro + '\'' +
				", coverPicture='" + coverPicture + '\'' +
				", photo='" + photo + '\'' +
				'}';
	}

	public String getCoverPicture() {
		return coverPicture;
	}

	public int getDbid() {
		return dbid;
	}

	public int getInterviewCount() {
		return interviewCount;
	}

	public String getPhoto() {
		return photo;
	}

	public int getX108Browsecount() {
		return x108Browsecount;
	}

	public String getX108City() {
		return x108City;
	}

	public String getX108Compositioncode() {
		return x108Compositioncode;
	}

	public String getX108Cvfilename() {
		return x108Cvfilename;
	}

	public String getX108Cvfilepath() {
		return x108Cvfilepath;
	}

	public String getX108Cvshowfilename() {
		return x108Cvshowfilename;
	}

	public String getX108Intro() {
		return x108Intro;
	}

	public int getX108Isdelete() {
		return x108Isdelete;
	}

	public int getX108Isonthejob() {
		return x108Isonthejob;
	}

	public String getX108Jobtypecode() {
		return x108Jobtypecode;
	}

	public long getX108Jointime() {
		return x108Jointime;
	}

	public String getX108Membercode() {
		return x108Membercode;
	}

	public String getX108Mobile() {
		return x108Mobile;
	}

	public String getX108Name() {
		return x108Name;
	}

	public int getX108Postcount() {
		return x108Postcount;
	}

	public String getX108Remark() {
		return x108Remark;
	}

	public String getX108Resumecode() {
		return x108Resumecode;
	}

	public int getX108Salarybegin() {
		return x108Salarybegin;
	}

	public int getX108Salaryend() {
		return x108Salaryend;
	}

	public String getX108Talentstatuscode() {
		return x108Talentstatuscode;
	}

	/**
	 * Like the getters, the setters are ordered alphabetically rather than by field; each only
	 * assigns its one field, so setting x108Salarybegin never adjusts x108Salaryend.
	 */
	public void setCoverPicture(String coverPicture) {
		this.coverPicture = coverPicture;
	}

	public void setDbid(int dbid) {
		this.dbid = dbid;
	}

	public void setInterviewCount(int interviewCount) {
		this.interviewCount = interviewCount;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setX108Browsecount(int x108Browsecount) {
		this.x108Browsecount = x108Browsecount;
	}

	public void setX108City(String x108City) {
		this.x108City = x108City;
	}

	public void setX108Compositioncode(String x108Compositioncode) {
		this.x108Compositioncode = x108Compositioncode;
	}

	public void setX108Cvfilename(String x108Cvfilename) {
		this.x108Cvfilename = x108Cvfilename;
	}

	public void setX108Cvfilepath(String x108Cvfilepath) {
		this.x108Cvfilepath = x108Cvfilepath;
	}

	public void setX108Cvshowfilename(String x108Cvshowfilename) {
		this.x108Cvshowfilename = x108Cvshowfilename;
	}

	public void setX108Intro(String x108Intro) {
		this.x108Intro = x108Intro;
	}

	public void setX108Isdelete(int x108Isdelete) {
		this.x108Isdelete = x108Isdelete;
	}

	public void setX108Isonthejob(int x108Isonthejob) {
		this.x108Isonthejob = x108Isonthejob;
	}

	public void setX108Jobtypecode(String x108Jobtypecode) {
		this.x108Jobtypecode = x108Jobtypecode;
	}

	public void setX108Jointime(long x108Jointime) {
		this.x108Jointime = x108Jointime;
	}

	public void setX108Membercode(String x108Membercode) {
		this.x108Membercode = x108Membercode;
	}

	public void setX108Mobile(String x108Mobile) {
		this.x108Mobile = x108Mobile;
	}

	public void setX108Name(String x108Name) {
		this.x108Name = x108Name;
	}

	public void setX108Postcount(int x108Postcount) {
		this.x108Postcount = x108Postcount;
	}

	public void setX108Remark(String x108Remark) {
		this.x108Remark = x108Remark;
	}

	public void setX108Resumecode(String x108Resumecode) {
		this.x108Resumecode = x108Resumecode;
	}

	public void setX108Salarybegin(int x108Salarybegin) {
		this.x108Salarybegin = x108Salarybegin;
	}

	public void setX108Salaryend(int x108Salaryend) {
		this.x108Salaryend = x108Salaryend;
	}

	public void setX108Talentstatuscode(String x108Talentstatuscode) {
		this.x108Talentstatuscode = x108Talentstatuscode;
	}

}
