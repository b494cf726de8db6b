/*
 * Saves each message's obj as activity.imageData whatever msg.what is; a null obj clears it, and a
 * non-array obj throws ClassCastException.
 */
package com.teldelix.app.ui.play;

import android.os.Handler;
import android.os.Message;

class PlayerBytesHandler implements Handler.Callback {
    final PlayerActivity activity;

    PlayerBytesHandler(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        activity.imageData = (byte[]) msg.obj;
        return false;
    }
}
