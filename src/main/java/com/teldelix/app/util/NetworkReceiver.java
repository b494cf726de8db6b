/*
 * Broadcast receiver that turns connectivity broadcasts into callbacks on the listeners held by a
 * NetworkMonitor. On each broadcast it reads the active network plus the Wi-Fi and mobile states.
 * It first reports connect or disconnect through the monitor's shared wasDisconnected flag, then
 * separately reports which transport is up.
 */
package com.teldelix.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.util.Log;

class NetworkReceiver extends BroadcastReceiver {

    /**
     * Shared with NetworkMonitor: this receiver reads its listener fields and writes its
     * wasDisconnected flag.
     */
    final NetworkMonitor monitor;

    NetworkReceiver(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo gprsInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // A state stays UNKNOWN when that network type is absent, and UNKNOWN counts as not
        // connected in the checks below.
        State wifi = State.UNKNOWN;
        if (networkInfo != null) {
            wifi = networkInfo.getState();
        }

        State mobile = State.UNKNOWN;
        if (gprsInfo != null) {
            mobile = gprsInfo.getState();
        }

        // Connecting already counts as connected; the listener learns whether a drop came before,
        // then the flag is cleared, so only the first event after a drop reports true.
        if (info != null && info.isConnectedOrConnecting()) {
            if (this.monitor.connectListener != null) {
                this.monitor.connectListener.onReNetConnected(this.monitor.wasDisconnected);
                this.monitor.wasDisconnected = false;
            }
        } else if (info == null && this.monitor.connectListener != null) {
            this.monitor.wasDisconnected = true;
            this.monitor.connectListener.onNetUnConnected();
        }

        // When Wi-Fi and mobile are both connected, none of these transport callbacks fire.
        if (State.CONNECTED != wifi && State.CONNECTED == mobile) {
            Log.d(NetworkMonitor.TAG, "onWifiTo4G()");
            if (this.monitor.networkChangeListener != null) {
                this.monitor.networkChangeListener.onWifiTo4G();
            }
        } else if (State.CONNECTED == wifi && State.CONNECTED != mobile) {
            if (this.monitor.networkChangeListener != null) {
                this.monitor.networkChangeListener.on4GToWifi();
            }
        } else if (State.CONNECTED != wifi && State.CONNECTED != mobile && this.monitor.networkChangeListener != null) {
            this.monitor.networkChangeListener.onNetDisconnected();
        }

    }
}
