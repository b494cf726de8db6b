/*
 * Pairs a cover String with a list of OffersBean. The getter returns the stored list reference
 * itself, so every caller shares one mutable list.
 */
package com.teldelix.app.model;

import java.util.List;

public class OffersListBean {
    private String cover;
    private List<OffersBean> ticketClassList;

    public String getCover() {
        return cover;
    }

    public List<OffersBean> getTicketClassList() {
        return ticketClassList;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setTicketClassList(List<OffersBean> ticketClassList) {
        this.ticketClassList = ticketClassList;
    }
}
