/*
 * Writes a downloaded response body to the target file on the io thread. It reports progress,
 * completion and failure by posting messages to the presenter's handler, which moves them to the
 * presenter's thread. Codes 4, 5 and 6 are the ones DownloadMessageCallback handles.
 */
package com.teldelix.app.fragment.works.all;

import com.teldelix.app.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

class FileDownloadObserver implements Observer<ResponseBody> {

    final File file;
    final AllWorksPresenterImpl presenter;

    FileDownloadObserver(AllWorksPresenterImpl presenter, File file) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stores the handle so the presenter's release can cancel the download.
        presenter.downloadSubscription = d;
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        InputStream is = null;
        byte[] buff = new byte[1024];
        int len = 0;
        FileOutputStream fos = null;
        long sum = 0;
        int progress = 0;
        try {
            // Progress is the integer percent of contentLength written so far: with a total of
            // 2048, a first read of 1024 bytes gives 50. When the length is -1 the percent is
            // negative, so no progress is posted.
            long total = responseBody.contentLength();
            is = responseBody.byteStream();
            fos = new FileOutputStream(file);
            while ((len = is.read(buff)) != -1) {
                fos.write(buff, 0, len);
                sum += len;
                int progress_temp = (int) ((sum * 100) / total);
                // Only positive, changed percentages are posted. With a known length they only
                // rise, so at most 100 progress messages go out whatever the file size.
                if (progress_temp > 0 && progress_temp != progress) {
                    progress = progress_temp;
                    presenter.handler.obtainMessage(5, progress).sendToTarget();
                }
            }
            fos.flush();
            // Completion is posted only after the whole body is written and flushed. onComplete
            // does nothing, so this is the only success signal.
            presenter.handler.obtainMessage(4, file).sendToTarget();
        } catch (Exception e) {
            //下载失败
            presenter.handler.obtainMessage(6, e.getMessage()).sendToTarget();
        } finally {
            //关闭IO流
            try {
                // Both streams are closed on every path, and a close failure is only logged.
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
        // Errors from the request itself reach the view through the same code as write errors.
        presenter.handler.obtainMessage(6, e.getMessage()).sendToTarget();
    }

    @Override
    public void onComplete() {

    }
}
