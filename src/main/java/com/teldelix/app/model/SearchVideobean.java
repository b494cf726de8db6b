/*
 * Pairs a videoCount with a list of CompositionBean; the two are set separately, so nothing keeps
 * the count equal to the list size.
 */
package com.teldelix.app.model;

import java.util.List;

public class SearchVideobean {
    private int videoCount;
    private List<CompositionBean> videoList;

    public int getVideoCount() {
        return videoCount;
    }

    public List<CompositionBean> getVideoList() {
        return videoList;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public void setVideoList(List<CompositionBean> videoList) {
        this.videoList = videoList;
    }
}
