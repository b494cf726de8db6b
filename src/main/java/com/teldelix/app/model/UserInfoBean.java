/*
 * Holds one member's profile as plain mutable fields, each with a getter and setter that store or
 * return the value unchanged, with no validation, conversion or link between fields. Every field
 * is a String or a primitive, so default Java serialization through Serializable writes all of
 * them without extra code. Fields left unset keep their Java defaults: null for Strings, 0 for
 * numbers and false for isMe.
 */
package com.teldelix.app.model;

import java.io.Serializable;

/**
 * Has only the implicit no-argument constructor, so an instance starts with every field at its
 * default and is filled one setter at a time; nothing checks that any field was ever set.
 */
public class UserInfoBean implements Serializable {

    /**
     * Kept as a String rather than a long like x001Jointime, so its text is stored and returned
     * exactly as given, without parsing or formatting.
     */
    private String gztime;
    /**
     * A long, unlike the int counters below, so it can hold values past Integer.MAX_VALUE
     * (2147483647) without wrapping.
     */
    private long browseCount;
    /**
     * Exposed through isMe() and setMe(boolean), so bean-style tools that follow getter and setter
     * names see a property called me rather than isMe.
     */
    private boolean isMe;
    private int dbid;
    /**
     * Nothing links this long to the String x005Age: setting either one leaves the other
     * unchanged, so callers keep the two consistent themselves.
     */
    private long x005Birthdate;
    private String x001Nickname;
    private String x005Age;
    /**
     * This and the other Is-prefixed fields are ints, not booleans; no setter limits them to 0 and
     * 1, so any int passed in is stored.
     */
    private int x001Isbindmobile;
    private String x001Photo;
    private String x001Wxlogincode;
    private String x005Address;
    private String x001Loginpassword;
    private String x001Remark;
    /**
     * Like every int counter here, it has no range check; a negative value given to its setter is
     * kept as is, and a count past 2147483647 cannot be held.
     */
    private int x001Followercount;
    private String x005Gendercode;
    private int x001Attentioncount;
    private int x001Sharecount;
    private long x001Jointime;
    private int x001Compositioncount;
    private String x001Expandmember;
    private String x001Email;
    private int x001Isbindemail;
    private String x001Qqlogincode;
    private String x001Mobile;
    private String x001Registertypecode;
    private String x001Performerlevelcode;
    private String x001Signature;
    private String x001Joinnotes;
    private String x001Memberclasscode;
    private String x001Membercode;
    private int x001Isrealnameauth;
    private String x001Memberlevelcode;
    private int x001Favoritecount;
    private String x010Coverpicture;
    /**
     * Held as a String though the neighbouring counts are ints, so callers must parse it before
     * arithmetic; a null or non-numeric value passes through the setter untouched.
     */
    private String x001ThumbUpCount;
    private String x001Authpassword;
    private String x001Memberstatuscode;
    /**
     * An int with no range check, reading 0 until setIshxgz is called.
     */
    private int ishxgz;

    public long getBrowseCount() {
        return browseCount;
    }

    public int getDbid() {
        return dbid;
    }

    public String getGztime() {
        return gztime;
    }

    public int getIshxgz() {
        return ishxgz;
    }

    public int getX001Attentioncount() {
        return x001Attentioncount;
    }

    public String getX001Authpassword() {
        return x001Authpassword;
    }

    public int getX001Compositioncount() {
        return x001Compositioncount;
    }

    public String getX001Email() {
        return x001Email;
    }

    public String getX001Expandmember() {
        return x001Expandmember;
    }

    public int getX001Favoritecount() {
        return x001Favoritecount;
    }

    public int getX001Followercount() {
        return x001Followercount;
    }

    public int getX001Isbindemail() {
        return x001Isbindemail;
    }

    public int getX001Isbindmobile() {
        return x001Isbindmobile;
    }

    public int getX001Isrealnameauth() {
        return x001Isrealnameauth;
    }

    public String getX001Joinnotes() {
        return x001Joinnotes;
    }

    public long getX001Jointime() {
        return x001Jointime;
    }

    public String getX001Loginpassword() {
        return x001Loginpassword;
    }

    public String getX001Memberclasscode() {
        return x001Memberclasscode;
    }

    public String getX001Membercode() {
        return x001Membercode;
    }

    public String getX001Memberlevelcode() {
        return x001Memberlevelcode;
    }

    public String getX001Memberstatuscode() {
        return x001Memberstatuscode;
    }

    public String getX001Mobile() {
        return x001Mobile;
    }

    public String getX001Nickname() {
        return x001Nickname;
    }

    public String getX001Performerlevelcode() {
        return x001Performerlevelcode;
    }

    public String getX001Photo() {
        return x001Photo;
    }

    public String getX001Qqlogincode() {
        return x001Qqlogincode;
    }

    public String getX001Registertypecode() {
        return x001Registertypecode;
    }

    public String getX001Remark() {
        return x001Remark;
    }

    public int getX001Sharecount() {
        return x001Sharecount;
    }

    public String getX001Signature() {
        return x001Signature;
    }

    public String getX001ThumbUpCount() {
        return x001ThumbUpCount;
    }

    public String getX001Wxlogincode() {
        return x001Wxlogincode;
    }

    public String getX005Address() {
        return x005Address;
    }

    public String getX005Age() {
        return x005Age;
    }

    public long getX005Birthdate() {
        return x005Birthdate;
    }

    public String getX005Gendercode() {
        return x005Gendercode;
    }

    public String getX010Coverpicture() {
        return x010Coverpicture;
    }

    /**
     * Reads the boolean field of the same name; the method and the field can both be called isMe
     * because Java keeps method and field names apart.
     */
    public boolean isMe() {
        return isMe;
    }

    public void setBrowseCount(long browseCount) {
        this.browseCount = browseCount;
    }

    public void setDbid(int dbid) {
        this.dbid = dbid;
    }

    public void setGztime(String gztime) {
        this.gztime = gztime;
    }

    public void setIshxgz(int ishxgz) {
        this.ishxgz = ishxgz;
    }

    /**
     * The parameter is named me rather than isMe, so the field is assigned without a this. prefix
     * and nothing is shadowed.
     */
    public void setMe(boolean me) {
        isMe = me;
    }

    public void setX001Attentioncount(int x001Attentioncount) {
        this.x001Attentioncount = x001Attentioncount;
    }

    public void setX001Authpassword(String x001Authpassword) {
        this.x001Authpassword = x001Authpassword;
    }

    public void setX001Compositioncount(int x001Compositioncount) {
        this.x001Compositioncount = x001Compositioncount;
    }

    public void setX001Email(String x001Email) {
        this.x001Email = x001Email;
    }

    public void setX001Expandmember(String x001Expandmember) {
        this.x001Expandmember = x001Expandmember;
    }

    public void setX001Favoritecount(int x001Favoritecount) {
        this.x001Favoritecount = x001Favoritecount;
    }

    public void setX001Followercount(int x001Followercount) {
        this.x001Followercount = x001Followercount;
    }

    public void setX001Isbindemail(int x001Isbindemail) {
        this.x001Isbindemail = x001Isbindemail;
    }

    public void setX001Isbindmobile(int x001Isbindmobile) {
        this.x001Isbindmobile = x001Isbindmobile;
    }

    public void setX001Isrealnameauth(int x001Isrealnameauth) {
        this.x001Isrealnameauth = x001Isrealnameauth;
    }

    public void setX001Joinnotes(String x001Joinnotes) {
        this.x001Joinnotes = x001Joinnotes;
    }

    public void setX001Jointime(long x001Jointime) {
        this.x001Jointime = x001Jointime;
    }

    public void setX001Loginpassword(String x001Loginpassword) {
        this.x001Loginpassword = x001Loginpassword;
    }

    public void setX001Memberclasscode(String x001Memberclasscode) {
        this.x001Memberclasscode = x001Memberclasscode;
    }

    public void setX001Membercode(String x001Membercode) {
        this.x001Membercode = x001Membercode;
    }

    public void setX001Memberlevelcode(String x001Memberlevelcode) {
        this.x001Memberlevelcode = x001Memberlevelcode;
    }

    public void setX001Memberstatuscode(String x001Memberstatuscode) {
        this.x001Memberstatuscode = x001Memberstatuscode;
    }

    public void setX001Mobile(String x001Mobile) {
        this.x001Mobile = x001Mobile;
    }

    public void setX001Nickname(String x001Nickname) {
        this.x001Nickname = x001Nickname;
    }

    public void setX001Performerlevelcode(String x001Performerlevelcode) {
        this.x001Performerlevelcode = x001Performerlevelcode;
    }

    public void setX001Photo(String x001Photo) {
        this.x001Photo = x001Photo;
    }

    public void setX001Qqlogincode(String x001Qqlogincode) {
        this.x001Qqlogincode = x001Qqlogincode;
    }

    public void setX001Registertypecode(String x001Registertypecode) {
        this.x001Registertypecode = x001Registertypecode;
    }

    public void setX001Remark(String x001Remark) {
        this.x001Remark = x001Remark;
    }

    public void setX001Sharecount(int x001Sharecount) {
        this.x001Sharecount = x001Sharecount;
    }

    public void setX001Signature(String x001Signature) {
        this.x001Signature = x001Signature;
    }

    /**
     * Takes a String, so a numeric count must be converted, for example with String.valueOf,
     * before it is set here.
     */
    public void setX001ThumbUpCount(String x001ThumbUpCount) {
        this.x001ThumbUpCount = x001ThumbUpCount;
    }

    public void setX001Wxlogincode(String x001Wxlogincode) {
        this.x001Wxlogincode = x001Wxlogincode;
    }

    public void setX005Address(String x005Address) {
        this.x005Address = x005Address;
    }

    public void setX005Age(String x005Age) {
        this.x005Age = x005Age;
    }

    public void setX005Birthdate(long x005Birthdate) {
        this.x005Birthdate = x005Birthdate;
    }

    public void setX005Gendercode(String x005Gendercode) {
        this.x005Gendercode = x005Gendercode;
    }

    /**
     * Like every setter in this class, it assigns the argument directly, so null is accepted and
     * replaces any earlier value.
     */
    public void setX010Coverpicture(String x010Coverpicture) {
        this.x010Coverpicture = x010Coverpicture;
    }

}
