/*
 * Copies a downloaded response body into the target file in 1 KB chunks, on whatever thread
 * delivers onNext. It reports progress, completion and failure by posting codes 5, 4 and 6 to the
 * presenter's handler, so the view is updated on the handler's thread rather than the copying
 * thread. The subscription is handed to the presenter so that detach can dispose it.
 */
package com.teldelix.app.fragment.home.recommend;

import com.teldelix.app.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

class FileDownloadSubscriber implements Observer<ResponseBody> {

    final RecommendPresenter presenter;
    final File targetFile;

    FileDownloadSubscriber(RecommendPresenter p, File f) {
        presenter = p;
        targetFile = f;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Disposed with the presenter's requests on detach.
        presenter.addDisposable(disposable);
    }

    @Override
    public void onNext(ResponseBody body) {
        int i = 0;
        byte[] buffer = new byte[1024];
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        int progress = 0, calculate = 0;
        long total = 0;
        try {
            long count = body.contentLength();
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(targetFile);

            while ((i = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, i);
                total += i;
                // Percent done so far. For example, with count 2048, the first 1024-byte chunk
                // gives 1024*100/2048 = 50.
                progress = (int) ((total * 100) / count);
                // Posts only when the whole-percent value changes, so a large file sends one
                // message per percent step rather than one per chunk.
                if (progress > 0 && progress != calculate) {
                    presenter.handler.obtainMessage(5, progress).sendToTarget();
                }
                calculate = progress;
            }
            outputStream.flush();
            presenter.handler.obtainMessage(4, targetFile).sendToTarget();
        } catch (Exception e) {
            presenter.handler.obtainMessage(6, e.getMessage()).sendToTarget();
        } finally {
            try {
                if (outputStream != null) outputStream.close();
                if (inputStream != null) inputStream.close();
            } catch (Exception ex) {
                LogUtils.logInfo(ex.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Reached when the request fails before any body arrives, and reported with the same code
        // 6 as a failed copy.
        presenter.handler.obtainMessage(6, e.getMessage()).sendToTarget();
    }

    @Override
    public void onComplete() {

    }
}
