/*
 * Stores each message's payload in the activity's shareImage field, cast to a byte array.
 */
package com.teldelix.app.ui.activities;

import android.os.Handler;
import android.os.Message;

class ActDetailsImageHandler implements Handler.Callback {

    final ActDetailsActivity activity;

    ActDetailsImageHandler(ActDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        activity.shareImage = (byte[]) msg.obj;
        // Returning false means the owning Handler still runs its own handleMessage for this
        // message.
        return false;
    }
}
