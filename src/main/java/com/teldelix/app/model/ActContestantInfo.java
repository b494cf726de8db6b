/*
 * Holds a list of entry items together with a signup total; the plain getters and setters do no
 * checks, so the list stays null and the count zero until set.
 */
package com.teldelix.app.model;

import java.util.List;

public class ActContestantInfo {
    /**
     * 参赛作品列表
     */
    private List<ChartItemBean> infoLists;

    /**
     * 最新报名总人数
     */
    private int newestApplyCount;

    public List<ChartItemBean> getInfoLists() {
        return infoLists;
    }

    public int getNewestApplyCount() {
        return newestApplyCount;
    }

    public void setInfoLists(List<ChartItemBean> infoLists) {
        this.infoLists = infoLists;
    }

    public void setNewestApplyCount(int newestApplyCount) {
        this.newestApplyCount = newestApplyCount;
    }
}
