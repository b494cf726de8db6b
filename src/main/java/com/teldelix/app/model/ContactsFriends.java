/*
 * Pairs a list of ContactsBean entries with a count that is stored separately. Nothing ties the
 * two together, so memberListCount need not equal memberList.size().
 */
package com.teldelix.app.model;

import java.util.List;

public class ContactsFriends {
    private int memberListCount;
    private List<ContactsBean> memberList;

    public List<ContactsBean> getMemberList() {
        return memberList;
    }

    public int getMemberListCount() {
        return memberListCount;
    }

    public void setMemberList(List<ContactsBean> memberList) {
        this.memberList = memberList;
    }

    public void setMemberListCount(int memberListCount) {
        this.memberListCount = memberListCount;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, which calls ContactsBean.toString for each
        // entry; a null list prints as null.
        return "ContactsFriends{" +
                "memberListCount=" + memberListCount +
                ", memberList=" + memberList +
                '}';
    }
}
