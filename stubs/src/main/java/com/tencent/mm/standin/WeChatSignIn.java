/*
 * Stand-in for WeChat sign-in: the WeChat app (package com.tencent.mm), its authorisation and the
 * app's WeChat entry screen, none of which is rebuilt here. An authorisation request is answered
 * the way that entry screen hands the WeChat user to the login screen: an intent to the screen
 * that asked, with the extras "nickname", "headimgurl" and "unionid", delivered to the open
 * screen (onNewIntent). The WeChat user is read from settings:
 *   teldelix.wechat.installed   (default true; false answers as a phone without WeChat)
 *   teldelix.wechat.unionid     (default "wx-union-guest")
 *   teldelix.wechat.nickname    (default "WeChat guest")
 *   teldelix.wechat.headimgurl  (default "http://127.0.0.1/p/wechat-guest.png")
 */
package com.tencent.mm.standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WeChatSignIn {

    private WeChatSignIn() {
    }

    public static boolean isWXAppInstalled() {
        return Boolean.parseBoolean(System.getProperty("teldelix.wechat.installed", "true"));
    }

    /** Answers a user-info authorisation with the WeChat user, to the screen answerTo. */
    public static void sendReq(Context context, SendAuth.Req req, Class<? extends Activity> answerTo) {
        if (!isWXAppInstalled() || !"snsapi_userinfo".equals(req.scope)) {
            return;
        }
        Intent intent = new Intent(context, answerTo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("nickname", System.getProperty("teldelix.wechat.nickname", "WeChat guest"));
        intent.putExtra("headimgurl", System.getProperty("teldelix.wechat.headimgurl", "http://127.0.0.1/p/wechat-guest.png"));
        intent.putExtra("unionid", System.getProperty("teldelix.wechat.unionid", "wx-union-guest"));
        context.startActivity(intent);
    }
}
