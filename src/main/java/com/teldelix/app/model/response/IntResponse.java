package com.teldelix.app.model.response;

/**
 * Reply whose data is a number (comment count, publish/privacy results).
 * Success is flag true with code 20000, as for {@link HttpResult}.
 */
public class IntResponse {

    private boolean flag;
    private int code;
    private String message;
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "IntResponse{flag=" + flag + ", code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}
