/*
 * Pairs two strings, an alipay value and an order number, in a mutable holder; both stay null
 * until their setters run.
 */
package com.teldelix.app.model;

public class AliPayOrderBean {

    private String alipay;
    private String ordernumber;

    public String getAlipay() {
        return alipay;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }
}
