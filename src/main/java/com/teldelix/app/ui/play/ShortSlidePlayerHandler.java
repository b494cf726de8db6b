/*
 * Handler callback that stores each message's payload in the slide player's signKey field.
 */
package com.teldelix.app.ui.play;

import android.os.Handler;
import android.os.Message;

class ShortSlidePlayerHandler implements Handler.Callback {

    final ShortSlidePlayerActivity activity;

    ShortSlidePlayerHandler(ShortSlidePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        activity.signKey = (byte[]) message.obj;
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
