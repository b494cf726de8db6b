/* Stand-in for JPush's JPushMessage (cn.jiguang.sdk:jpush, not served): the result of a tag, alias or mobile number operation; the app only passes it on. */
package cn.jpush.android.api;

public class JPushMessage {
}
