package com.teldelix.app.model.response;

import java.util.List;

/**
 * Reply whose data is an array of strings (hot search words, uploaded image URLs).
 * Success is flag true with code 20000, as for {@link HttpResult}.
 */
public class StringArrayResponse {

    private boolean flag;
    private int code;
    private String message;
    private List<String> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "StringArrayResponse{flag=" + flag + ", code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}
