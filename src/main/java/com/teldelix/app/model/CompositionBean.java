/*
 * Describes one video program for a detail page: an Authors record, codes linking to a parent
 * program and a class, cover and play URLs, dimensions, size and duration, engagement counts,
 * visibility and state flags, and a list of VideoQuality play options. It is Serializable, so the
 * whole object can pass through Java serialization as long as its nested types are serializable
 * too. Fields are plain and unvalidated, and toString prints every field except classCodeName.
 */
package com.teldelix.app.model;

import java.io.Serializable;
import java.util.List;

//视频详情页--节目信息
public class CompositionBean implements Serializable{

    /**
     * Nested author profile; it must stay Serializable for this class to serialize, and it is null
     * until setAuthors runs.
     */
    private Authors authors;

    //节目编号
    private String compositionCode;

    //主表外键
    private String parentCompositionCode;

    //封面地址
    private String coverURL;

    //创建时间
    private long creationTime;

    //节目标题
    private String title;

    /**
     * Single play address kept alongside playInfoList, which can hold several; the two are set
     * independently and nothing here keeps them consistent.
     */
    private String playURL;
    //时长
    private String duration;

    /**
     * 是否取消标志
     */
    private boolean cancel;

    /**
     * 删除标志
     */
    private boolean deleted;

    /**
     * 是否屏蔽
     */
    private boolean disable;

    //点赞数
    private int thumbUpCount;

    //评论数
    private int commentCount;

    //播放数
    private int playCount;

    //收藏数
    private int favoriteCount;

    //分享数
    private int shareCount;

    //宽度
    private int width;

    //高度
    private int height;

    //视频大小
    private long size;

    // 0公共所见 1专属可见
    private int isPublic;

    /**
     * 所有播放地址
     */
    private List<VideoQuality> playInfoList;

    //分类编号
    private String classCode;

    //分类名称
    private String classCodeName;

    /**
     * 会议类型:
     * byMeeting	录制的会议视讯
     * audio	录制的文件视讯
     */
    private String mid;

    /**
     * ballotCount holds the vote total and top the rank; both are int here, unlike ChartItemBean,
     * where ballotCount is long.
     */
    private int ballotCount;
    private int top;

    //是否投过票
    private boolean ballot;

    /**
     * deleted, cancel and disable are independent booleans, so a caller deciding whether to show
     * the program needs to check each one.
     */
    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    /**
     * ballot is the per-viewer has-voted flag and defaults to false; it is separate from
     * ballotCount, so recording a vote means updating both.
     */
    public boolean isBallot() {
        return ballot;
    }

    public void setBallot(boolean ballot) {
        this.ballot = ballot;
    }

    public Authors getAuthors() {
        return authors;
    }

    public int getBallotCount() {
        return ballotCount;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getClassCodeName() {
        return classCodeName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCompositionCode() {
        return compositionCode;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public long getCreationTime() {
        return creationTime;
    }

    /**
     * Duration is a string, not a number, so callers parse or display it as given.
     */
    public String getDuration() {
        return duration;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Visibility is an int code rather than a boolean, and it is returned exactly as stored.
     */
    public int getIsPublic() {
        return isPublic;
    }

    /**
     * Returned as stored; no check limits it to the two documented values.
     */
    public String getMid() {
        return mid;
    }

    public String getParentCompositionCode() {
        return parentCompositionCode;
    }

    public int getPlayCount() {
        return playCount;
    }

    /**
     * Returns the list reference itself, which is null until set; setPlayInfoList likewise stores
     * the caller's list without copying it.
     */
    public List<VideoQuality> getPlayInfoList() {
        return playInfoList;
    }

    public String getPlayURL() {
        return playURL;
    }

    public int getShareCount() {
        return shareCount;
    }

    /**
     * size is a long, so values above Integer.MAX_VALUE fit; width and height are plain ints.
     */
    public long getSize() {
        return size;
    }

    public int getThumbUpCount() {
        return thumbUpCount;
    }

    public String getTitle() {
        return title;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public void setAuthors(Authors authors) {
        this.authors = authors;
    }

    public void setBallotCount(int ballotCount) {
        this.ballotCount = ballotCount;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public void setClassCodeName(String classCodeName) {
        this.classCodeName = classCodeName;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCompositionCode(String compositionCode) {
        this.compositionCode = compositionCode;
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setParentCompositionCode(String parentCompositionCode) {
        this.parentCompositionCode = parentCompositionCode;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setPlayInfoList(List<VideoQuality> playInfoList) {
        this.playInfoList = playInfoList;
    }

    public void setPlayURL(String playURL) {
        this.playURL = playURL;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbUpCount(int thumbUpCount) {
        this.thumbUpCount = thumbUpCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * classCodeName is left out; authors and playInfoList print through their own toString, and
     * Authors does not override it, so that part shows the class name and hash code.
     */
    @Override
    public String toString() {
        return "CompositionBean{" +
                "authors=" + authors +
                ", compositionCode='" + compositionCode + '\'' +
                ", parentCompositionCode='" + parentCompositionCode + '\'' +
                ", coverURL='" + coverURL + '\'' +
                ", creationTime=" + creationTime +
                ", title='" + title + '\'' +
                ", playURL='" + playURL + '\'' +
                ", duration='" + duration + '\'' +
                ", cancel=" + cancel +
                ", deleted=" + deleted +
                ", disable=" + disable +
                ", thumbUpCount=" + thumbUpCount +
                ", commentCount=" + commentCount +
                ", favoriteCount=" + favoriteCount +
                ", playCount=" + playCount +
                ", shareCount=" + shareCount +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                ", isPublic=" + isPublic +
                ", playInfoList=" + playInfoList +
                ", classCode='" + classCode + '\'' +
                ", mid='" + mid + '\'' +
                ", ballotCount=" + ballotCount +
                ", top=" + top +
                ", ballot=" + ballot +
                '}';
    }
}
