package com.teldelix.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat counterpart of {@link AliPayOrderBean}: the parameters of a WeChat Pay request
 * (appid, partnerid, prepayid, package, noncestr, timestamp, sign) together with the order number,
 * so the order can be matched after the payment step returns.
 */
public class WxPayOrderBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    // "package" is a Java keyword.
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    /**
     * Kept as text, the way the reply sends it, not parsed into a number.
     */
    private String timestamp;
    private String sign;
    /**
     * Not part of the WeChat request; kept so the paid order can be looked up through
     * OrderCheckBean.
     */
    private String ordernumber;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }
}
