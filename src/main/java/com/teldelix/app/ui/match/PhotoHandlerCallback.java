package com.teldelix.app.ui.match;

import android.os.Handler;
import android.os.Message;

/**
 * Stores the bytes from a message on the activity and sends the share waiting for them.
 */
class PhotoHandlerCallback implements Handler.Callback {
  final MatchDetailsActivity activity;

  PhotoHandlerCallback(MatchDetailsActivity activity) {
this.activity=activity;
  }

  @Override
  public boolean handleMessage(Message message) {
activity.photoBytes = (byte[]) message.obj;
    activity.sharePendingMatch();
    // Returning false lets the Handler's own handleMessage run as well.
    return false;
  }
}
