/*
 * Holds followerCount, memberCode, nickName and photo values with plain accessors; followerCount
 * reads 0 and the Strings null until set.
 */
package com.teldelix.app.model;

public class StarBean {
    /**
     * 作品数
     */
    private long compositionCount;
    /**
     * 粉丝数
     */
    private long followerCount;
    /**
     * 会员ID
     */
    private String memberCode;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 照片地址
     */
    private String photo;

    public long getFollowerCount() {
        return followerCount;
    }

    public String getMemberCode() {
        return memberCode;
    }


    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * followerCount is a long, so this setter accepts values beyond the int range without
     * overflow.
     */
    public void setFollowerCount(long followerCount) {
        this.followerCount = followerCount;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
