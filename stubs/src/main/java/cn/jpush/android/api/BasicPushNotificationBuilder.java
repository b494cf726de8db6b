/*
 * Stand-in for JPush's BasicPushNotificationBuilder (cn.jiguang.sdk:jpush, not served): holds the
 * notification flags and defaults the app sets before registering it with
 * JPushInterface.setPushNotificationBuilder.
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.content.Context;

public class BasicPushNotificationBuilder {

    /** Notification.flags for notifications built with this builder. */
    public int notificationFlags = Notification.FLAG_AUTO_CANCEL;
    /** Notification.defaults (sound, vibration, lights) for notifications built with this builder. */
    public int notificationDefaults = Notification.DEFAULT_ALL;

    protected final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
