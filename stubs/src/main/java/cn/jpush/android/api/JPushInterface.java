/*
 * Stand-in for the JPush Android client (cn.jiguang.sdk:jpush, not served; the served
 * io.github.jpush:jiguang-sdk is the server-side REST SDK). Only the calls the app makes. No push
 * connection is opened, so this device never registers with the push servers and the
 * registration id stays empty, as the real SDK reports it before registration.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {

    private static Context appContext;
    private static final Map<Integer, BasicPushNotificationBuilder> notificationBuilders = new HashMap<>();

    /** Records the application context; the real SDK would connect to the push service here. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Registers the builder that styles notifications shown under the given builder id. */
    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        synchronized (notificationBuilders) {
            // Kept only for lookup: this stub never shows a notification, while JPush styles its
            // notifications with the registered builder.
            notificationBuilders.put(builderId, builder);
        }
    }

    /** The id the push servers gave this device, or "" while it is not registered. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
