/*
 * Groups one video ID with its list of VideoInfo play entries; the setter keeps the given list
 * reference itself, so later changes to that list show through the getter.
 */
package com.teldelix.app.model;

import java.util.List;

public class VideoBean {

    private List<VideoInfo> playInfos;
    private String videoID;

    public List<VideoInfo> getPlayInfos() {
        return playInfos;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setPlayInfos(List<VideoInfo> playInfos) {
        this.playInfos = playInfos;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }
}
