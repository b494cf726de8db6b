/*
 * Holds one work's x010-prefixed metadata and two separate lists of ShortVideoBean as mutable
 * fields behind plain accessors. It also carries isdz, progress, isNoMe and isUpload, which have
 * no x010 prefix and are set independently of everything else. Because the class is Serializable,
 * an instance serializes only if both lists and all their ShortVideoBean elements are serializable
 * too. No serialVersionUID is declared, so any field change makes previously serialized data
 * unreadable.
 */
package com.teldelix.app.model;

import java.io.Serializable;
import java.util.List;

//作品
public class MyWorksBean implements Serializable {

    /**
     * allList and shortCompositionList are separate references. Filling one never populates the
     * other, and either may be null until it is set.
     */
    private List<ShortVideoBean> allList;
    private List<ShortVideoBean> shortCompositionList;
    private int dbid;

    /**
     * These boolean fields have accessors isNoMe/setNoMe and isUpload/setUpload. Bean-style
     * introspection therefore sees the properties as noMe and upload, not isNoMe and isUpload.
     */
    private boolean isNoMe;
    private boolean isUpload;

    private int isdz;//是否点过赞
    /**
     * progress is a plain int with no range check, so whatever value a caller passes is stored and
     * returned unchanged.
     */
    private int progress;//上传进度
    private int x010Attentioncount;
    private String x010Author;
    private String x010AuthorNickName;
    private int x010Commentcount;
    private String x010Compositionclasscode;
    private String x010Compositioncode;
    private String x010Compositionlevelcode;
    private String x010Compositionstatuscode;
    private String x010Copyrightowner;
    private String x010Copyrightownertype;
    private String x010Coverpicture;
    /**
     * x010Createtime is a long and x010Durationsecond is a double, so a duration of 12.5 keeps its
     * fractional part. x010Size is also a long, so sizes above the int limit of 2147483647 fit
     * without wrapping.
     */
    private long x010Createtime;
    private double x010Durationsecond;
    private String x010Fileurl;
    private int x010Ispublic;
    private String x010Notes;
    private String x010Photo;
    private int x010Playcount;
    private String x010Remark;
    /**
     * x010Score and x010Sharecount are Strings, while the other counts are ints. Arithmetic or
     * numeric sorting on them needs parsing first, and Integer.parseInt throws on null or
     * non-numeric text.
     */
    private String x010Score;
    private String x010Sharecount;
    private long x010Size;
    private String x010Subjectcode;
    private String x010Thumbnailpicture;
    private int x010Thumbupcount;
    private String x010Title;
    private String x010downloadLink;

    public List<ShortVideoBean> getAllList() {
        return allList;
    }

    /**
     * getChildList and setChildList read and write shortCompositionList, so the bean property
     * appears as childList. A search for the field name will not find these accessors.
     */
    public List<ShortVideoBean> getChildList() {
        return shortCompositionList;
    }

    public int getDbid() {
        return dbid;
    }

    public int getIsdz() {
        return isdz;
    }

    public int getProgress() {
        return progress;
    }

    public int getX010Attentioncount() {
        return x010Attentioncount;
    }

    public String getX010Author() {
        return x010Author;
    }

    public String getX010AuthorNickName() {
        return x010AuthorNickName;
    }

    public int getX010Commentcount() {
        return x010Commentcount;
    }

    public String getX010Compositionclasscode() {
        return x010Compositionclasscode;
    }

    public String getX010Compositioncode() {
        return x010Compositioncode;
    }

    public String getX010Compositionlevelcode() {
        return x010Compositionlevelcode;
    }

    public String getX010Compositionstatuscode() {
        return x010Compositionstatuscode;
    }

    public String getX010Copyrightowner() {
        return x010Copyrightowner;
    }

    public String getX010Copyrightownertype() {
        return x010Copyrightownertype;
    }

    public String getX010Coverpicture() {
        return x010Coverpicture;
    }

    public long getX010Createtime() {
        return x010Createtime;
    }

    public double getX010Durationsecond() {
        return x010Durationsecond;
    }

    public String getX010Fileurl() {
        return x010Fileurl;
    }

    public int getX010Ispublic() {
        return x010Ispublic;
    }

    public String getX010Notes() {
        return x010Notes;
    }

    public String getX010Photo() {
        return x010Photo;
    }

    public int getX010Playcount() {
        return x010Playcount;
    }

    public String getX010Remark() {
        return x010Remark;
    }

    public String getX010Score() {
        return x010Score;
    }

    public String getX010Sharecount() {
        return x010Sharecount;
    }

    public long getX010Size() {
        return x010Size;
    }

    public String getX010Subjectcode() {
        return x010Subjectcode;
    }

    public String getX010Thumbnailpicture() {
        return x010Thumbnailpicture;
    }

    public int getX010Thumbupcount() {
        return x010Thumbupcount;
    }

    public String getX010Title() {
        return x010Title;
    }

    /**
     * The lower-case d follows the field name, and introspection derives the property name
     * x010downloadLink from this getter.
     */
    public String getX010downloadLink() {
        return x010downloadLink;
    }

    public boolean isNoMe() {
        return isNoMe;
    }

    public boolean isUpload() {
        return isUpload;
    }

    /**
     * setAllList and setChildList keep the passed list itself. Later changes to that list by the
     * caller show up here.
     */
    public void setAllList(List<ShortVideoBean> allList) {
        this.allList = allList;
    }

    public void setChildList(List<ShortVideoBean> shortCompositionList) {
        this.shortCompositionList = shortCompositionList;
    }

    public void setDbid(int dbid) {
        this.dbid = dbid;
    }

    public void setIsdz(int isdz) {
        this.isdz = isdz;
    }

    public void setNoMe(boolean noMe) {
        isNoMe = noMe;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public void setX010Attentioncount(int x010Attentioncount) {
        this.x010Attentioncount = x010Attentioncount;
    }

    public void setX010Author(String x010Author) {
        this.x010Author = x010Author;
    }

    public void setX010AuthorNickName(String x010AuthorNickName) {
        this.x010AuthorNickName = x010AuthorNickName;
    }

    public void setX010Commentcount(int x010Commentcount) {
        this.x010Commentcount = x010Commentcount;
    }

    public void setX010Compositionclasscode(String x010Compositionclasscode) {
        this.x010Compositionclasscode = x010Compositionclasscode;
    }

    public void setX010Compositioncode(String x010Compositioncode) {
        this.x010Compositioncode = x010Compositioncode;
    }

    public void setX010Compositionlevelcode(String x010Compositionlevelcode) {
        this.x010Compositionlevelcode = x010Compositionlevelcode;
    }

    public void setX010Compositionstatuscode(String x010Compositionstatuscode) {
        this.x010Compositionstatuscode = x010Compositionstatuscode;
    }

    public void setX010Copyrightowner(String x010Copyrightowner) {
        this.x010Copyrightowner = x010Copyrightowner;
    }

    public void setX010Copyrightownertype(String x010Copyrightownertype) {
        this.x010Copyrightownertype = x010Copyrightownertype;
    }

    public void setX010Coverpicture(String x010Coverpicture) {
        this.x010Coverpicture = x010Coverpicture;
    }

    public void setX010Createtime(long x010Createtime) {
        this.x010Createtime = x010Createtime;
    }

    public void setX010Durationsecond(double x010Durationsecond) {
        this.x010Durationsecond = x010Durationsecond;
    }

    public void setX010Fileurl(String x010Fileurl) {
        this.x010Fileurl = x010Fileurl;
    }

    public void setX010Ispublic(int x010Ispublic) {
        this.x010Ispublic = x010Ispublic;
    }

    public void setX010Notes(String x010Notes) {
        this.x010Notes = x010Notes;
    }

    public void setX010Photo(String x010Photo) {
        this.x010Photo = x010Photo;
    }

    public void setX010Playcount(int x010Playcount) {
        this.x010Playcount = x010Playcount;
    }

    public void setX010Remark(String x010Remark) {
        this.x010Remark = x010Remark;
    }

    public void setX010Score(String x010Score) {
        this.x010Score = x010Score;
    }

    public void setX010Sharecount(String x010Sharecount) {
        this.x010Sharecount = x010Sharecount;
    }

    public void setX010Size(long x010Size) {
        this.x010Size = x010Size;
    }

    public void setX010Subjectcode(String x010Subjectcode) {
        this.x010Subjectcode = x010Subjectcode;
    }

    public void setX010Thumbnailpicture(String x010Thumbnailpicture) {
        this.x010Thumbnailpicture = x010Thumbnailpicture;
    }

    public void setX010Thumbupcount(int x010Thumbupcount) {
        this.x010Thumbupcount = x010Thumbupcount;
    }

    public void setX010Title(String x010Title) {
        this.x010Title = x010Title;
    }

    public void setX010downloadLink(String x010downloadLink) {
        this.x010downloadLink = x010downloadLink;
    }
}
