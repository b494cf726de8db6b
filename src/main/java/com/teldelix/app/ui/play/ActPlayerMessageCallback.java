/*
 * Puts each message's obj, cast to byte[], into the activity's buffer field; returning false also
 * lets the Handler's own handleMessage run.
 */
package com.teldelix.app.ui.play;

import android.os.Handler;
import android.os.Message;

class ActPlayerMessageCallback implements Handler.Callback {
    final ActPlayerActivity activity;

    ActPlayerMessageCallback(ActPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        activity.buffer = (byte[]) msg.obj;
        return false;
    }
}
