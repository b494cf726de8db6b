package com.teldelix.app.util;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches connectivity broadcasts while started (see {@link NetworkReceiver}) and reports switches
 * between Wi-Fi and mobile data, disconnection and reconnection to its listeners. The static
 * helpers answer what kind of network is active now.
 */
public class NetworkMonitor {

    static final String TAG = "NetworkMonitor";

    private final Context context;
    private NetworkReceiver receiver;

    /** Set when a broadcast found no network; reported and cleared on the next connection. */
    boolean wasDisconnected = false;
    NetConnectListener connectListener;
    NetworkChangeListener networkChangeListener;

    public NetworkMonitor(Context context) {
        // The application context is kept so a monitor that outlives an activity does not keep
        // that activity alive.
        this.context = context.getApplicationContext();
    }

    public void setNetworkChangeListener(NetworkChangeListener listener) {
        this.networkChangeListener = listener;
    }

    public void setConnectListener(NetConnectListener listener) {
        this.connectListener = listener;
    }

    /** Registers for connectivity broadcasts; the current state is delivered at once (sticky). */
    public void startMonitoring() {
        // Calling start twice does not register a second receiver.
        if (receiver != null) {
            return;
        }
        receiver = new NetworkReceiver(this);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopMonitoring() {
        if (receiver == null) {
            return;
        }
        try {
            // Unregistering a receiver the system does not know throws IllegalArgumentException.
            // The exception is logged, and the monitor is still reset so it can be started again.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            LogUtils.logException(e);
        }
        receiver = null;
    }

    /** True when some network is connected or connecting. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = NetworkUtil.getActiveNetworkInfo(context);
        // A connecting network counts as available here. The Wi-Fi and mobile checks below require
        // a connected one.
        return info != null && info.isConnectedOrConnecting();
    }

    /** True when the active network is Wi-Fi and connected. */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = NetworkUtil.getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** True when the active network is mobile data and connected. */
    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = NetworkUtil.getActiveNetworkInfo(context);
        // Any other connected type, such as Ethernet, is neither Wi-Fi nor mobile, so both of
        // these checks return false for it.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** Switches between Wi-Fi and mobile data, and loss of both. */
    public interface NetworkChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }

    /** Loss of the network and its return. */
    public interface NetConnectListener {
        /** @param wasDisconnected whether the network had been lost since the last report */
        void onReNetConnected(boolean wasDisconnected);

        void onNetUnConnected();
    }
}
