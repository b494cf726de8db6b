/*
 * Holds one contact entry in five mutable fields, each with a getter and setter and no checks, so
 * any value is stored as given, null included. toString renders every field for logging.
 */
package com.teldelix.app.model;

public class ContactsBean {
    private String membercode;//用户编码
    private String nickname;//用户昵称
    private String photo;//用户头像地址
    private String phoneName;//用户手机通讯录显示的名字
    /**
     * Kept as an int rather than a boolean. The setter accepts any value, and an unset bean reads
     * 0, so callers decide which numbers count as set.
     */
    private int ishxgz;//是否已经关注

    public int getIshxgz() {
        return ishxgz;
    }

    public String getMembercode() {
        return membercode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setIshxgz(int ishxgz) {
        this.ishxgz = ishxgz;
    }

    public void setMembercode(String membercode) {
        this.membercode = membercode;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Override
    public String toString() {
        // Each String is wrapped in single quotes, so an unset one prints as 'null', while the int
        // prints bare.
        return "ContactsBean{" +
                "membercode='" + membercode + '\'' +
                ", nickname='" + nickname + '\'' +
                ", photo='" + photo + '\'' +
                ", phoneName='" + phoneName + '\'' +
                ", ishxgz=" + ishxgz +
                '}';
    }
}
