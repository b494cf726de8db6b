/* Stand-in for the Aliyun player's ErrorInfo (com.aliyun.sdk.android:AliyunPlayer, not served): the message of a player error. */
package com.aliyun.player.bean;

public class ErrorInfo {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
