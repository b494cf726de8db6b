package com.teldelix.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.teldelix.app.MyApplication;

/**
 * Network state checks that need no context from the caller (they use the application's).
 */
public class NetworkUtil {

    private NetworkUtil() {
    }

    /** True when some network is connected or connecting. */
    public static boolean isNetworkAvailable() {
        return NetworkMonitor.isNetworkAvailable(MyApplication.getInstance());
    }

    /** The active network's info, or null when there is none. */
    static NetworkInfo getActiveNetworkInfo(Context context) {
        // A null context gives null, which every check in NetworkMonitor treats as no network.
        if (context == null) {
            return null;
        }
        // The application context is used so the service lookup never ties itself to an activity.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
