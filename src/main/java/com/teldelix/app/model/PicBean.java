/*
 * Pairs a picID with a picUrl, both null until set, and renders them through toString.
 */
package com.teldelix.app.model;

/**
 * 图片的数据模型
 */
public class PicBean {
    private String picID;
    private String picUrl;

    public String getPicID() {
        return picID;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicID(String picID) {
        this.picID = picID;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Wraps each value in single quotes, so an unset field shows as 'null' in the text.
     */
    @Override
    public String toString() {
        return "PicBean{" +
                "picID='" + picID + '\'' +
                ", picUrl='" + picUrl + '\'' +
                '}';
    }
}
