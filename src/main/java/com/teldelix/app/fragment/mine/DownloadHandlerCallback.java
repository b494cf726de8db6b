/*
 * Turns download messages from DownloadObserver into calls on the presenter's view, on the thread
 * of the handler's looper: 4 passes the saved file path, 5 passes a percent in arg2, and 6 passes
 * an error text. Each of them carries the item position in arg1.
 */
package com.teldelix.app.fragment.mine;

import android.os.Handler;
import android.os.Message;

class DownloadHandlerCallback implements Handler.Callback {

    final MyWorksPresenterImpl presenter;

    DownloadHandlerCallback(MyWorksPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                //视频下载成功
                presenter.view.onOperationSucceeded(msg.arg1, "4", (String) msg.obj);
                break;
            case 5:
                //下载进度
                presenter.view.showDownloadProgress(msg.arg1, msg.arg2);
                break;
            case 6:
                //视频下载失败
                presenter.view.onItemOperationFailed(msg.arg1, "6", (String) msg.obj);
                break;
        }
        // Returning false lets the Handler still run its own handleMessage after this callback.
        return false;
    }
}
