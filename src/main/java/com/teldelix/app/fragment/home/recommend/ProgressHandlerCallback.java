/*
 * On the fragment's handler, what 18 carries progress for the progress bar; any other what stores
 * its object as the fragment's byte buffer.
 */
package com.teldelix.app.fragment.home.recommend;

import android.os.Handler;
import android.os.Message;

class ProgressHandlerCallback implements Handler.Callback {
    final HRecommendFragment fragment;
    ProgressHandlerCallback(HRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 18) {
            int progress = (int) msg.obj;
            // Zero and repeated values are skipped; returning false lets the Handler's own
            // handleMessage run too.
            if (progress > 0 && progress != fragment.pendingIndex) {
                fragment.mVideoProgress.setProgress(progress);
                fragment.pendingIndex = progress;
            }
        } else {
            fragment.buffer = (byte[]) msg.obj;
        }

        return false;
    }
}
