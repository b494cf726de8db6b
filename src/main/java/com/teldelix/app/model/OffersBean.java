/*
 * Holds one x121-prefixed record of two int flags, two prices, text, a picture and an int timespan
 * as plain mutable fields with no validation. It is Serializable without a declared
 * serialVersionUID, so changing its fields changes the serialized form.
 */
package com.teldelix.app.model;

import java.io.Serializable;

//预售券
public class OffersBean implements Serializable {
    /**
     * x121Isdisable and x121Issingle are ints read back as stored; each reads as 0 when unset.
     */
    private int x121Isdisable;
    private int x121Issingle;
    /**
     * Both prices are doubles, so amounts are binary approximations: 0.1 + 0.2 evaluates to
     * 0.30000000000000004, and display or comparison needs rounding. Nothing here requires
     * x121Price to be at or below x121Originalprice.
     */
    private double x121Originalprice;
    private String x121Pic;
    private String x121Prebuyticketcode;
    private String x121Prebuyticketname;
    private double x121Price;
    /**
     * x121Timespan is an int whose unit is not fixed by this class, and it reads as 0 when unset.
     */
    private int x121Timespan;

    public int getX121Isdisable() {
        return x121Isdisable;
    }

    public int getX121Issingle() {
        return x121Issingle;
    }

    public double getX121Originalprice() {
        return x121Originalprice;
    }

    public String getX121Pic() {
        return x121Pic;
    }

    public String getX121Prebuyticketcode() {
        return x121Prebuyticketcode;
    }

    public String getX121Prebuyticketname() {
        return x121Prebuyticketname;
    }

    public double getX121Price() {
        return x121Price;
    }

    public int getX121Timespan() {
        return x121Timespan;
    }

    public void setX121Isdisable(int x121Isdisable) {
        this.x121Isdisable = x121Isdisable;
    }

    public void setX121Issingle(int x121Issingle) {
        this.x121Issingle = x121Issingle;
    }

    public void setX121Originalprice(double x121Originalprice) {
        this.x121Originalprice = x121Originalprice;
    }

    public void setX121Pic(String x121Pic) {
        this.x121Pic = x121Pic;
    }

    public void setX121Prebuyticketcode(String x121Prebuyticketcode) {
        this.x121Prebuyticketcode = x121Prebuyticketcode;
    }

    public void setX121Prebuyticketname(String x121Prebuyticketname) {
        this.x121Prebuyticketname = x121Prebuyticketname;
    }

    public void setX121Price(double x121Price) {
        this.x121Price = x121Price;
    }

    public void setX121Timespan(int x121Timespan) {
        this.x121Timespan = x121Timespan;
    }
}
