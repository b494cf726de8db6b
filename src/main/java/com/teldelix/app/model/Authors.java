/*
 * Carries an author's profile for a video page: fan and follow counts, member code, nickname and
 * photo URL. It implements Serializable so a serialized CompositionBean, which holds one of these,
 * can include it.
 */
package com.teldelix.app.model;

import java.io.Serializable;

//视频详情页--作者信息
public class Authors implements Serializable {

    //粉丝总数
    private int fansCount;

    //会员编号
    private String memberCode;

    //会员昵称
    private String nickName;

    //头像
    private String photoUrl;

    // 关注总数
    private int attentionCount;

    /**
     * Both counts are ints that default to zero when never set.
     */
    public int getAttentionCount() {
        return attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
