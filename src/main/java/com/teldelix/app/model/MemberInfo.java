/*
 * Wraps one UserInfoBean. The field name is capitalised and the parameter is not, so the setter's
 * plain assignment reaches the field.
 */
package com.teldelix.app.model;

//***************************会员基本信息***********************************************
public class MemberInfo {

    private UserInfoBean Member;

    public UserInfoBean getMember() {
        return Member;
    }

    public void setMember(UserInfoBean member) {
        Member = member;
    }
}
