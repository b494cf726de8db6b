/*
 * Logs push-service broadcasts by action and opens the main screen when the user taps a
 * notification. onReceive prints every extra through printBundle, then branches on the action
 * string; only the notification-opened branch does more than log, starting MainActivity with the
 * received extras. Any exception in handling, including a broadcast without extras, is caught and
 * only its message is logged.
 */
package com.teldelix.app.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.teldelix.app.util.LogUtils;
import com.teldelix.app.ui.main.MainActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            LogUtils.logInfoWithTag(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // Registration broadcasts carry the device registration id, which is only logged
                // here.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.logInfoWithTag(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.logInfoWithTag(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                logCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.logInfoWithTag(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtils.logInfoWithTag(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.logInfoWithTag(TAG, "[MyReceiver] 用户点击打开了通知");

                Intent i = new Intent(context, MainActivity.class);
                // Forwarding the whole bundle lets MainActivity read the same push extras.
                i.putExtras(bundle);

                // NEW_TASK is required to start an activity from a receiver context; CLEAR_TOP
                // reuses an existing MainActivity and finishes any activities above it.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.logInfoWithTag(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.logWarnWithTag(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtils.logInfoWithTag(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            LogUtils.logInfo(e.getMessage());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra; known int and boolean keys are read with their typed getters,
        // and the JSON extra is expanded into one line per field.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra is logged and skipped, adding no line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.logInfoWithTag(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // For extra {"a":"1","b":"2"} this appends two lines, value: [a - 1] and
                        // value: [b - 2], each under the same outer key.
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed JSON extra adds no lines, but the loop continues with the
                    // remaining keys.
                    LogUtils.logErrorWithTag(TAG, "Get message extra JSON error!");
                }

            } else {
                // Other keys use the untyped get, relying on the value's toString.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void logCustomMessage(Context context, Bundle bundle) {
        if (MainActivity.isForeground) {
            bundle.getString("cn.jpush.android.MESSAGE");
            bundle.getString("cn.jpush.android.EXTRA");
        }
    }
}
