/*
 * Carries five x081-prefixed String fields, each null until set, with plain accessors; its
 * toString decides what an instance looks like when turned into text.
 */
package com.teldelix.app.model;

public class PlaceBean {
    private String x081AreaName;
    private String x081City;
    private String x081Country;
    private String x081Province;
    private String x081SubjectAreaCode;

    public String getX081AreaName() {
        return x081AreaName;
    }

    public String getX081City() {
        return x081City;
    }

    public String getX081Country() {
        return x081Country;
    }

    public String getX081Province() {
        return x081Province;
    }

    public String getX081SubjectAreaCode() {
        return x081SubjectAreaCode;
    }

    public void setX081AreaName(String x081AreaName) {
        this.x081AreaName = x081AreaName;
    }

    public void setX081City(String x081City) {
        this.x081City = x081City;
    }

    public void setX081Country(String x081Country) {
        this.x081Country = x081Country;
    }

    public void setX081Province(String x081Province) {
        this.x081Province = x081Province;
    }

    public void setX081SubjectAreaCode(String x081SubjectAreaCode) {
        this.x081SubjectAreaCode = x081SubjectAreaCode;
    }

    /**
     * Returns x081AreaName alone, so two instances with the same x081AreaName print alike whatever
     * their other fields hold, and the method returns null while that field is unset.
     */
    @Override
    public String toString() {
        return x081AreaName;
    }
}
