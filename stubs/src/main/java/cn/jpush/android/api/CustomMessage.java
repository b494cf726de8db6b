/* Stand-in for JPush's CustomMessage (cn.jiguang.sdk:jpush, not served): a custom (pass-through) message. */
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String contentType;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{title='" + title + "', message='" + message + "', contentType='"
                + contentType + "', extra='" + extra + "'}";
    }
}
