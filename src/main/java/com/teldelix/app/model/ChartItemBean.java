/*
 * Describes one entry of a ranking list: author identity, the entry's code, title and cover, its
 * vote, like, play and comment counts, and per-viewer flags. Count fields are long, while the
 * flags and the rank are int codes. ActContestantInfo and ChartsBean each hold lists of these
 * items.
 */
package com.teldelix.app.model;

public class ChartItemBean {

    //头像
    private String photo;

    //昵称
    private String nickName;

    //真实姓名
    private String realName;

    //节目编号
    private String compositionCode;

    //节目标题
    private String compositionTitle;

    //节目封面
    private String compositionCover;

    //节目发布者
    private String author;

    //上周投票数
    private long ballotCount;

    //点赞数
    private long thumbUpCount;

    //播放数
    private long playCount;

    //评论数
    private long commentCount;

    //是否点过赞 0 :未点 1 :已点
    private int isThumbup;

    //是否关注了  0是未关注 1已经关注
    private int isAttention;

    /**
     * 是否收藏
     */
    private int isFavorite;

    /**
     * 节目制作时间
     */
    private String statisticsTime;

    /**
     * 收藏数
     */
    private int favoriteCount;

    /**
     * 主题编号
     */
    private String subjectCode;

    /**
     * Returns the rank stored in top, a field declared below these two accessors; it is 0 until
     * setTop runs.
     */
    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    /**
     * 排名
     */
    private int top;

    public String getAuthor() {
        return author;
    }

    /**
     * ballotCount is a long, and setBallotCount stores the value unchanged with no range check.
     */
    public long getBallotCount() {
        return ballotCount;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public String getCompositionCode() {
        return compositionCode;
    }

    public String getCompositionCover() {
        return compositionCover;
    }

    public String getCompositionTitle() {
        return compositionTitle;
    }

    /**
     * Returns the follow flag as the raw int, 0 or 1 per the field note, so callers compare it
     * themselves rather than getting a boolean.
     */
    public int getIsAttention() {
        return isAttention;
    }

    public int getIsThumbup() {
        return isThumbup;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public long getPlayCount() {
        return playCount;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Counts here are long, while CompositionBean stores its like, play and comment counts as int.
     */
    public long getThumbUpCount() {
        return thumbUpCount;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBallotCount(long ballotCount) {
        this.ballotCount = ballotCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setCompositionCode(String compositionCode) {
        this.compositionCode = compositionCode;
    }

    public void setCompositionCover(String compositionCover) {
        this.compositionCover = compositionCover;
    }

    public void setCompositionTitle(String compositionTitle) {
        this.compositionTitle = compositionTitle;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsThumbup(int isThumbup) {
        this.isThumbup = isThumbup;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setThumbUpCount(long thumbUpCount) {
        this.thumbUpCount = thumbUpCount;
    }

    /**
     * Builds a debug string from fourteen fields; isFavorite, statisticsTime, favoriteCount and
     * subjectCode are not included, so log output alone will not show them.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null field prints as the word null
        // because string concatenation converts null that way.
        return "ChartItemBean{" +
                "photo='" + photo + '\'' +
                ", nickName='" + nickName + '\'' +
                ", realName='" + realName + '\'' +
                ", compositionCode='" + compositionCode + '\'' +
                ", compositionTitle='" + compositionTitle + '\'' +
                ", compositionCover='" + compositionCover + '\'' +
                ", author='" + author + '\'' +
                ", ballotCount=" + ballotCount +
                ", thumbUpCount=" + thumbUpCount +
                ", playCount=" + playCount +
                ", commentCount=" + commentCount +
                ", isThumbup=" + isThumbup +
                ", isAttention=" + isAttention +
                ", top=" + top +
                '}';
    }
}
