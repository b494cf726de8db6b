package com.teldelix.app.model;

import java.util.List;

/**
 * Data part of the device service's reply for one page of a city's devices.
 */
public class DevicesAllBean {

    /**
     * Null when the reply carries no list.
     */
    private List<DevicesBean> list;

    public List<DevicesBean> getList() {
        return list;
    }

    public void setList(List<DevicesBean> list) {
        this.list = list;
    }
}
