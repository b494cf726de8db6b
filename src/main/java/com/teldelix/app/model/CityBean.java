/*
 * Holds an area record with its x087 code, class, name and parent code, plus a display name,
 * pinyin, province and code. getSection derives an index key from the pinyin for grouping entries,
 * and toString prints all eight fields. It implements Serializable.
 */
package com.teldelix.app.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.regex.Pattern;

public class CityBean implements Serializable {

    /**
     * x087_AreaCode : 440104
     * x087_Class : 3
     * x087_AreaName : 越秀区
     * x087_ParentAreaCode : 440100
     * name : 越秀区
     * pinyin : Yuexiu
     */
    
    private String x087_AreaCode;
    private String x087_Class;
    private String x087_AreaName;
    private String x087_ParentAreaCode;

    private String name;
    private String pinyin;
    private String province;

    private String code;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getProvince() {
        return province;
    }

    /**
     * 根据拼音首字母获取属于哪个section
     */
    public String getSection() {
        // Null or empty pinyin falls into the catch-all section "#"; TextUtils.isEmpty treats both
        // cases the same, so the substring call below never sees an empty string.
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        // Only the first character is inspected; substring(0, 1) takes a single UTF-16 unit.
        String sectionPinyin = pinyin.substring(0, 1);
        // A pinyin that starts with a Latin letter yields that letter in uppercase, so "Yuexiu"
        // and "yuexiu" both give "Y".
        boolean isLetter = Pattern.compile("[a-zA-Z]").matcher(sectionPinyin).matches();
        if (isLetter) {
            return sectionPinyin.toUpperCase();
        } else {
            // A first character of 定 or 热 returns the whole pinyin string, not one character, so
            // such entries use their full pinyin text as the section key; any other first
            // character, such as a digit, maps to "#".
            if (TextUtils.equals(sectionPinyin, "定") || TextUtils.equals(sectionPinyin, "热")){
                return pinyin;
            } else {
                return "#";
            }
        }
    }

    public String getX087_AreaCode() {
        return x087_AreaCode;
    }

    public String getX087_AreaName() {
        return x087_AreaName;
    }

    public String getX087_Class() {
        return x087_Class;
    }

    public String getX087_ParentAreaCode() {
        return x087_ParentAreaCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setX087_AreaCode(String x087_AreaCode) {
        this.x087_AreaCode = x087_AreaCode;
    }

    public void setX087_AreaName(String x087_AreaName) {
        this.x087_AreaName = x087_AreaName;
    }

    public void setX087_Class(String x087_Class) {
        this.x087_Class = x087_Class;
    }

    public void setX087_ParentAreaCode(String x087_ParentAreaCode) {
        this.x087_ParentAreaCode = x087_ParentAreaCode;
    }


    @Override
    public String toString() {
        return "CityBean{" +
                "name='" + name + '\'' +
                ", province='" + province + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", code='" + code + '\'' +
                ", x087_AreaCode='" + x087_AreaCode + '\'' +
                ", x087_Class='" + x087_Class + '\'' +
                ", x087_AreaName='" + x087_AreaName + '\'' +
                ", x087_ParentAreaCode='" + x087_ParentAreaCode + '\'' +
                '}';
    }
}
