/*
 * Delivers download events posted to the presenter's handler to the presenter's view on that
 * handler's thread. Each message's obj is cast to the payload type that its code carries.
 */
package com.teldelix.app.fragment.home.recommend;

import android.os.Handler;
import android.os.Message;

import java.io.File;

class DownloadMessageCallback implements Handler.Callback {
    final RecommendPresenter presenter;

    DownloadMessageCallback(RecommendPresenter p) {
        presenter = p;
    }

    // 4 = download finished, 5 = progress percent, 6 = error message
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 4:
                File rf = (File) message.obj;
                presenter.view.onFileDownloaded(rf);
                break;
            case 5:
                int p = (int) message.obj;
                presenter.view.onProgress(p);
                break;
            case 6:
                String error = (String) message.obj;
                presenter.view.onError(error);
                break;
        }

        // Returning false lets Handler.dispatchMessage go on to the Handler's own handleMessage,
        // which does nothing on a plain Handler.
        return false;
    }
}
