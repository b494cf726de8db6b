/*
 * Holds five String fields, each with a plain getter and setter. The class adds no validation, so
 * any of them may be null.
 */
package com.teldelix.app.model;

public class LoginByMobileResult {

    /**
     * 用户编码
     */
    private String memberCode;
    /**
     * 用户昵称
     */
    private String nickName;
    /**用户头像
     *
     */
    private String photoUrl;
    /**
     * token
     */
    private String token;
    /**
     * The only field without a description. Like the rest, it is a String that reads null until
     * set.
     */
    private String unionid;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getToken() {
        return token;
    }

    /**
     * Stores the token exactly as given, without trimming or any checks.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
