/*
 * Groups a list of String banners with four lists of CompositionBean, each with a plain getter and
 * setter. The getters return the stored list itself, so changes a caller makes show through the
 * bean. A list that was never set reads null, not empty.
 */
package com.teldelix.app.model;

import java.util.List;

public class FoundBean {
    private List<String> picList;//推荐横幅的Url
    private List<CompositionBean> biaobaiList;//表白圈
    private List<CompositionBean> qiuzhiList;//求职列表
    private List<CompositionBean> xuanxiuList;//选秀列表
    private List<CompositionBean> zhaopinList;//招聘列表

    public List<CompositionBean> getBiaobaiList() {
        return biaobaiList;
    }

    public List<String> getPicList() {
        return picList;
    }

    public List<CompositionBean> getQiuzhiList() {
        return qiuzhiList;
    }

    public List<CompositionBean> getXuanxiuList() {
        return xuanxiuList;
    }

    public List<CompositionBean> getZhaopinList() {
        return zhaopinList;
    }

    /**
     * Setters keep the caller's list reference rather than a copy, so later changes to that list
     * are visible here.
     */
    public void setBiaobaiList(List<CompositionBean> biaobaiList) {
        this.biaobaiList = biaobaiList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public void setQiuzhiList(List<CompositionBean> qiuzhiList) {
        this.qiuzhiList = qiuzhiList;
    }

    public void setXuanxiuList(List<CompositionBean> xuanxiuList) {
        this.xuanxiuList = xuanxiuList;
    }

    public void setZhaopinList(List<CompositionBean> zhaopinList) {
        this.zhaopinList = zhaopinList;
    }
}
