/*
 * Runs on the handler's thread and forwards download messages from FileDownloadObserver to the
 * presenter's view: code 4 carries the saved File, 5 an Integer percent, and 6 an error message.
 * Other codes are ignored, and returning false lets Handler fall back to its own handleMessage.
 */
package com.teldelix.app.fragment.works.all;

import android.os.Handler;
import android.os.Message;

import java.io.File;

class DownloadMessageCallback implements Handler.Callback {
    final AllWorksPresenterImpl presenter;

    DownloadMessageCallback(AllWorksPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 4:
                presenter.view.showDownloaded((File) message.obj);
                break;
            case 5:
                presenter.view.onProgress((int) message.obj);
                break;
            case 6:
                presenter.view.onError((String) message.obj);
                break;
        }
        return false;
    }
}
