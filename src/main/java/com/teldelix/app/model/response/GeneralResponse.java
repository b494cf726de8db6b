package com.teldelix.app.model.response;

/**
 * Reply of the server's action calls (like, follow, report, save ...), whose data is a short text (shown or logged by the callers).
 * Success is flag true with code 20000, as for {@link HttpResult}.
 */
public class GeneralResponse {

    private boolean flag;
    private int code;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GeneralResponse{flag=" + flag + ", code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}
