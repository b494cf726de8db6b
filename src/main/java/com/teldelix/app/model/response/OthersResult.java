package com.teldelix.app.model.response;

/**
 * Envelope of the third-party endpoints (device list, payment orders, scanned QR URLs), which
 * answer {"code":..,"message":..,"data":..} with code 0 for success.
 *
 * @param <M> type of the message part (a plain string, or an array of strings for the order and
 *            device services)
 * @param <D> type of the data payload
 */
public class OthersResult<M, D> {

    /**
     * Success is code 0 here, not 20000 as in HttpResult.
     */
    private int code;
    private M message;
    private D data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public M getMessage() {
        return message;
    }

    public void setMessage(M message) {
        this.message = message;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // An array message prints its elements; other messages print through their own toString.
        Object m = message instanceof Object[] ? java.util.Arrays.toString((Object[]) message) : message;
        return "OthersResult{code=" + code + ", message=" + m + ", data=" + data + "}";
    }
}
