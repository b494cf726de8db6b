package com.teldelix.app.model.response;

/**
 * Envelope of the app server's replies: {"flag":..,"code":..,"message":..,"data":..}.
 * A call succeeded when flag is true and code is 20000; data then holds the payload.
 */
public class HttpResult<T> {

    /**
     * A reply missing flag or code leaves false and 0 here, which reads as failure.
     */
    private boolean flag;
    private int code;
    private String message;
    /**
     * Its type is fixed by the subclass, such as String, Integer or List<String>.
     */
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HttpResult{flag=" + flag + ", code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}
