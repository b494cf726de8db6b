/*
 * Holds a video and its cover image by identifier and URL; every field is a plain string with a
 * matching getter and setter.
 */
package com.teldelix.app.model;

public class BgmvBean {

    /**
     * picId : 主键
     * picUrl : 封面图
     * videoId : 主键
     * videoUrl : 地址
     */

    //图片编号
    private String picId;

    //封面路径
    private String picUrl;

    //视频编号
    private String videoId;

    //视频地址
    private String videoUrl;

    /**
     * The constructor fills video id, picture id and video URL but leaves picUrl null, so a caller
     * that needs the cover path must call setPicUrl afterwards; note that video id comes first and
     * picture id second.
     */
    public BgmvBean(String videoId, String picId, String videoUrl) {
        this.videoId = videoId;
        this.picId = picId;
        this.videoUrl = videoUrl;
    }

    public String getPicId() {
        return picId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
