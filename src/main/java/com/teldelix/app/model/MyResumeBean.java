/*
 * Pairs a list of ResumeBean with two int counts. The counts are stored separately, so
 * resumesCount is not derived from the size of the list.
 */
package com.teldelix.app.model;

import java.util.List;

public class MyResumeBean {

    private int inviteListCount;
    private List<ResumeBean> ResumeList;
    private int resumesCount;

    public int getInviteListCount() {
        return inviteListCount;
    }

    public List<ResumeBean> getResumeList() {
        return ResumeList;
    }

    public int getResumesCount() {
        return resumesCount;
    }

    public void setInviteListCount(int inviteListCount) {
        this.inviteListCount = inviteListCount;
    }

    /**
     * The list reference is stored and returned as is. A change made through it by any holder is
     * seen by every other holder.
     */
    public void setResumeList(List<ResumeBean> resumeList) {
        ResumeList = resumeList;
    }

    public void setResumesCount(int resumesCount) {
        this.resumesCount = resumesCount;
    }
}
