/*
 * Saves a downloaded response body to a file and then shows that file in a SuperFileView. onNext
 * copies the stream to disk and records any failure in a shared flag. onComplete reads that flag
 * and either deletes the partial file or hands the file to the view on the UI thread. onError
 * deletes the file.
 */
package com.teldelix.app.ui.resume;

import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.view.SuperFileView;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

class FileDownloadObserver implements Observer<ResponseBody> {

    final File file;
    final PreViewActivity activity;
    final SuperFileView webView;
    /**
     * Set by onNext when copying fails and read by onComplete; volatile so the write is visible to
     * whichever thread runs onComplete.
     */
    private volatile boolean failed;

    FileDownloadObserver(PreViewActivity activity, File file, SuperFileView webView) {
        this.activity = activity;
        this.file = file;
        this.webView = webView;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Disposed with the screen's requests when it is destroyed.
        activity.addDisposable(d);
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        InputStream is = null;
        // The body is copied in 1024-byte chunks, so a 2500-byte body takes reads of 1024, 1024
        // and 452 bytes before read returns -1.
        byte[] buf = new byte[1024];
        int len;
        FileOutputStream fos = null;
        try {
            long total = responseBody.contentLength();
            long sum = 0;
            is = responseBody.byteStream();
            // Opening the stream creates the file or truncates an existing one, so an earlier
            // download at the same path is overwritten.
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Download progress, computed but not reported
                int progress = (int) (sum * 100 / total);
            }
            fos.flush();

        } catch (Exception e) {
            failed = true;
            LogUtils.logException(e);
            // onNext runs on an io thread: the toast goes to the UI thread
            activity.runOnUiThread(() -> ToastUtils.showToast("文件预览失败"));

        } finally {
            // Both streams are closed in the finally block whether or not copying succeeded; an
            // exception while closing is only logged.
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
        // A failed request leaves no file behind; the user is shown nothing from this path.
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onComplete() {
        if (failed) {
            if (file.exists()) {
                file.delete();
            }
            return;
        }
        // Display is posted to the UI thread because onComplete runs on the thread that delivered
        // the body.
        activity.runOnUiThread(() -> webView.displayFile(file));

    }

}
