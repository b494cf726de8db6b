/*
 * Copies a downloaded response body into a file on whatever thread delivers onNext, and reports
 * through the presenter's handler. Message 5 carries each new whole percent, 4 the finished File
 * and 6 an error message; DownloadMessageHandler turns these into view calls.
 */
package com.teldelix.app.ui.play;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import com.teldelix.app.util.LogUtils;

import okhttp3.ResponseBody;

class DownloadSubscriber implements Observer<ResponseBody> {
    final PlayPresenter presenter;
    final File file;

    DownloadSubscriber(PlayPresenter presenter, File file) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept with the presenter's requests, so release() also stops the download.
        presenter.addDisposable(d);
    }

    @Override
    public void onNext(ResponseBody body) {
        int progress = 0;

        InputStream is = null;
        byte[] buf = new byte[1024];
        int len = 0;
        FileOutputStream fos = null;
        try {
            long totalLength = body.contentLength();
            long currentLength = 0;
            is = body.byteStream();
            fos = new FileOutputStream(file);
            int lastReport = 0;
            while ((len = is.read(buf)) != -1) {
                //写文件
                fos.write(buf, 0, len);
                //计算百分比，并更新界面
                currentLength += len;
                // Computed in long before the cast; e.g. 2048 of 8192 bytes gives 2048*100/8192 =
                // 25.
                progress = (int) (currentLength * 100 / totalLength);
                // Only a positive percent that differs from the last one is posted, so reads that
                // leave the percent unchanged send nothing.
                if (progress > 0 && progress != lastReport) {
                    presenter.handler.obtainMessage(5, progress).sendToTarget();
                }
                lastReport = progress;
            }
            fos.flush();
            // Sent after flush, before the finally block closes the streams.
            presenter.handler.obtainMessage(4, file).sendToTarget();
        } catch (Exception e1) {
            // Any failure while opening, reading or writing ends here as message 6, carrying the
            // exception's message, which can be null.
            presenter.handler.obtainMessage(6, e1.getMessage()).sendToTarget();
        } finally {
            // Close errors are only logged, so they never replace the result message already sent.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                LogUtils.logInfo(e.getMessage());
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        presenter.handler.obtainMessage(6, e.getMessage()).sendToTarget();
    }

    @Override
    public void onComplete() {

    }
}
