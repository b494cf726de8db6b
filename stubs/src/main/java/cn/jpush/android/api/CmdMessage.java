/* Stand-in for JPush's CmdMessage (cn.jiguang.sdk:jpush, not served): the result of an SDK command; the app only logs it. */
package cn.jpush.android.api;

public class CmdMessage {
}
