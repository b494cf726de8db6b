/*
 * Turns the download messages that DownloadSubscriber posts into view calls on the handler's
 * Looper: 4 carries the saved File, 5 an int percent, 6 an error string; other codes are ignored.
 */
package com.teldelix.app.ui.play;

import android.os.Handler;
import android.os.Message;

import java.io.File;

class DownloadMessageHandler implements Handler.Callback {
    final PlayPresenter presenter;

    DownloadMessageHandler(PlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                presenter.view.showDownloaded((File) msg.obj);
                break;
            case 5:
                presenter.view.onProgress((int) msg.obj);
                break;
            case 6:
                presenter.view.onError((String) msg.obj);
                break;
        }
        return false;
    }
}
