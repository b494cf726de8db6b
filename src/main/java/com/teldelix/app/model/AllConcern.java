/*
 * Wraps one target identifier, set by the constructor and changeable later through its setter.
 */
package com.teldelix.app.model;

/**
 * 关注
 */

public class AllConcern {

    private String toWho;

    public AllConcern(String toWho) {
        this.toWho = toWho;
    }

    public String getToWho() {
        return toWho;
    }

    public void setToWho(String toWho) {
        this.toWho = toWho;
    }
}
