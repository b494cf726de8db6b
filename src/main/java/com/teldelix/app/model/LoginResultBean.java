/*
 * Holds a token, a member code and one boolean, with plain accessors and no other logic.
 */
package com.teldelix.app.model;

public class LoginResultBean {

    /**
     * 用户登录密钥
     */
    private String token;
    private String memberCode;
    private boolean isBinding;

    public String getMemberCode() {
        return memberCode;
    }

    public String getToken() {
        return token;
    }

    /**
     * The accessor pair isBinding and setBinding follows the JavaBean pattern for booleans, and
     * the field reads false until set.
     */
    public boolean isBinding() {
        return isBinding;
    }

    public void setBinding(boolean binding) {
        isBinding = binding;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
