/*
 * Handles push SDK callbacks: it logs most events, rebroadcasts custom messages inside the app,
 * posts its own notification for each arriving push, and opens the main screen when one is tapped.
 * Incoming notifications flow through showNotification, which takes contentType from the JSON
 * extras, attaches it to a PendingIntent for MainActivity and also sends it as a local broadcast
 * under the same action that broadcastCustomMessage uses. Several callbacks only defer to the
 * superclass.
 */
package com.teldelix.app.jpush;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.teldelix.app.R;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.ui.main.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e("PushMessageReceiver", "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        LogUtils.logErrorWithTag("PushMessageReceiver", "[onConnected] " + b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtils.logErrorWithTag("PushMessageReceiver", "[onMessage] " + customMessage);
        broadcastCustomMessage(context, customMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtils.logErrorWithTag("PushMessageReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // Each notification button is told apart by this extra string.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            LogUtils.logDebugWithTag("PushMessageReceiver", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // The three known values only produce distinct log lines; anything else is logged as
        // undefined.
        if (nActionExtra.equals("my_extra1")) {
            LogUtils.logErrorWithTag("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtils.logErrorWithTag("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtils.logErrorWithTag("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogUtils.logErrorWithTag("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtils.logErrorWithTag("PushMessageReceiver", "[onNotifyMessageArrived] " + notificationMessage);
        showNotification(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        LogUtils.logErrorWithTag("PushMessageReceiver", "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        LogUtils.logErrorWithTag("PushMessageReceiver", "[onNotifyMessageOpened] " + message);
        try {
            // The notification_open flag tells MainActivity it was reached from a tapped
            // notification; the SDK message itself is not passed along.
            Intent i = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("notification_open", true);
            i.putExtras(bundle);
            // NEW_TASK lets the receiver context start an activity, and CLEAR_TOP reuses an
            // existing MainActivity instance; any failure while starting it is ignored.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        LogUtils.logErrorWithTag("PushMessageReceiver", "[onRegister] " + registrationId);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    private void broadcastCustomMessage(Context context, CustomMessage customMessage) {
        // Custom messages are only rebroadcast while MainActivity reports being in the foreground;
        // otherwise they are dropped after logging.
        if (MainActivity.isForeground) {
            String contentType = customMessage.contentType;
            String title = customMessage.title;
            Intent localIntent = new Intent("com.teldelix.app.MESSAGE_RECEIVED_ACTION");
            localIntent.putExtra("contentType", contentType);
            localIntent.putExtra("title", title);
            // The local broadcast stays inside this app process, carrying the message's
            // contentType and title.
            LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
        }
    }

    private void showNotification(Context context, NotificationMessage notificationMessage) {
        String extras = notificationMessage.notificationExtras;
        String contentType = "";
        // contentType stays empty when extras are missing, are not valid JSON, or lack a
        // contentType key, because getString throws JSONException on a missing key.
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject jsonObject = new JSONObject(extras);
                contentType = jsonObject.getString("contentType");
            } catch (JSONException e) {
                LogUtils.logErrorWithTag("PushMessageReceiver", "Get message extra JSON error!");
            }
        }
        int notificationId = notificationMessage.notificationId;
        // The launcher icon is used for both the large and the small icon.
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        NotificationCompat.Builder b = new NotificationCompat.Builder(context);
        b.setContentTitle(notificationMessage.notificationTitle);
        b.setContentText(notificationMessage.notificationContent);
        b.setLargeIcon(bm);
        b.setSmallIcon(R.mipmap.ic_launcher);
        b.setAutoCancel(true);
        Intent intent = new Intent(context, MainActivity.class);
        // SINGLE_TOP delivers the intent to an existing MainActivity at the top of the stack
        // instead of creating another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("contentType", contentType);
        // The notification id is the request code; distinct codes keep each notification's
        // contentType in its own PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // CANCEL_CURRENT replaces any earlier PendingIntent with the same request code, so a
        // repeated notification id carries the newest contentType.
        b.setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0 is VISIBILITY_PRIVATE and 2 is PRIORITY_MAX; together with the full-screen intent
            // this asks the system to surface the notification as prominently as it allows.
            b.setVisibility(0);
            b.setPriority(2);
            b.setFullScreenIntent(pendingIntent, true);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with the push's notification id replaces any notification already shown under
        // that id.
        manager.notify(notificationId, b.build());
        Intent localIntent = new Intent("com.teldelix.app.MESSAGE_RECEIVED_ACTION");
        localIntent.putExtra("contentType", contentType);
        // Unlike broadcastCustomMessage, this broadcast is sent whether or not MainActivity is in
        // the foreground, and carries only contentType.
        LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
    }
}
