/*
 * Copies a downloaded response body into a file and reports to ShortPlayerActivity through its
 * handler. Changed percentages go out as message 5, the finished file as message 4, and any
 * failure's text as message 6.
 */
package com.teldelix.app.ui.play;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

import com.teldelix.app.util.LogUtils;

class VideoDownloadObserver implements Observer<ResponseBody> {

    final ShortPlayerActivity activity;
    final File file;

    VideoDownloadObserver(ShortPlayerActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Disposed with the screen's requests when it is destroyed.
        activity.addDisposable(d);
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            byte[] buffer = new byte[1024];
            int len;
            // OkHttp reports -1 when the length is unknown, so p stays negative and no progress is
            // sent. A length of 0 makes the division below throw, and that failure ends in message
            // 6.
            long totalLength = responseBody.contentLength();
            long totalRead = 0;
            int progress = 0;
            inputStream = responseBody.byteStream();
            fos = new FileOutputStream(file);

            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                totalRead += len;

                // Example: with 2048 bytes in total, the first 1024-byte chunk gives 1024*100/2048
                // = 50.
                int p = (int) ((totalRead * 100) / totalLength);

                // only report when the percentage changes
                if (p > 0 && p != progress) {
                    // The percentage travels boxed as the message object.
                    activity.handler.obtainMessage(5, p).sendToTarget();
                }
                progress = p;
            }

            fos.flush();
            // Sent only after the loop ends and the stream is flushed, so the receiver gets a
            // complete file.
            activity.handler.obtainMessage(4, file).sendToTarget();

        } catch (Exception e) {
            // Any open, read or write failure ends here, for example a missing parent directory
            // for the file. The exception text may be null.
            activity.handler.obtainMessage(6, e.getMessage()).sendToTarget();
        } finally {
            // Both closes share one try, so if closing fos throws, inputStream is left unclosed
            // and only the log records it.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (null != inputStream) {
                    inputStream.close();
                }
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Request-level errors reuse the same message 6 as write failures.
        activity.handler.obtainMessage(6, e.getMessage()).sendToTarget();
    }

    @Override
    public void onComplete() {

    }
}
