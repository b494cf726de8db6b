package com.teldelix.app.model;

/**
 * Result of asking the order service whether an order (matched by the order number that
 * {@link AliPayOrderBean} / {@link WxPayOrderBean} carried) has been paid.
 */
public class OrderCheckBean {

    /**
     * Matches the order number of the pay order being checked.
     */
    private String ordernumber;
    /**
     * Kept as the text the order service sent; no meaning is assigned here.
     */
    private String status;

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
