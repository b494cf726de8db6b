/*
 * Stores the byte array carried by each message, whatever its code, in the fragment's imageData
 * field, and returns false.
 */
package com.teldelix.app.fragment.works.all;

import android.os.Handler;
import android.os.Message;

class ImageBytesCallback implements Handler.Callback {
    final AllWorksFragment fragment;

    ImageBytesCallback(AllWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        fragment.imageData = (byte[]) message.obj;
        return false;
    }
}
