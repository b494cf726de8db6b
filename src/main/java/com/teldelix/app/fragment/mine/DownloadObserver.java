/*
 * Streams one download response body into a target file on the io scheduler and reports through
 * the presenter's handler: message 5 with a percent while bytes arrive, 4 with the absolute path
 * on success, and 6 with an error text on failure. onSubscribe stores the Disposable in the
 * presenter's downloadTasks under the item position, so cancelDownload can stop it, and each exit
 * path removes that entry again. A failed write or close deletes the partial file.
 */
package com.teldelix.app.fragment.mine;

import com.teldelix.app.util.LogUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

class DownloadObserver implements Observer<ResponseBody> {

    final int position;
    final File targetFile;
    final MyWorksPresenterImpl presenter;

    DownloadObserver(MyWorksPresenterImpl presenter, int position, File file) {
        this.presenter = presenter;
        this.position = position;
        this.targetFile = file;
    }

    @Override
    public void onError(Throwable e) {
        // Errors before any body arrives also drop the task entry and any file at the target path
        // before the failure is posted.
        if (presenter.downloadTasks.get(position) != null)
            presenter.downloadTasks.remove(position);

        if (targetFile != null && targetFile.exists())
            targetFile.delete();

        presenter.handler.obtainMessage(6, position, 0, e.getMessage()).sendToTarget();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {
        LogUtils.logInfo(position + " === disposable");
        // Registers the running download so presenter.cancelDownload(position, ...) can dispose
        // it.
        presenter.downloadTasks.append(position, d);
    }

    @Override
    public void onNext(ResponseBody body) {
        InputStream is = null;
        FileOutputStream fos = null;

        try {
            byte[] buf = new byte[1024];
            long totalData = body.contentLength();
            long downSize = 0;
            int storeCount = 0;
            int len;

            is = body.byteStream();
            fos = new FileOutputStream(targetFile);

            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                downSize += len;

                // Percent is computed in long arithmetic before the cast: 512 of 2048 bytes gives
                // 100 * 512 / 2048 = 25.
                int progress = (int) (100 * downSize / totalData);
                // Posts only when the whole percent changes, so a 1 KB chunk that leaves it at 25
                // sends nothing, and 0 is never posted.
                if (progress > 0 && progress != storeCount) {
                    presenter.handler.obtainMessage(5, position, progress).sendToTarget();
                }
                storeCount = progress;
            }
            fos.flush();

            // The path travels as obj; DownloadHandlerCallback hands it to onOperationSucceeded
            // with operation "4".
            presenter.handler.obtainMessage(4, position, 0, targetFile.getAbsolutePath()).sendToTarget();
        } catch (Exception e) {
            if (presenter.downloadTasks.get(position) != null)
                presenter.downloadTasks.remove(position);

            if (targetFile != null && targetFile.exists())
                targetFile.delete();

            presenter.handler.obtainMessage(6, position, 0, e.getMessage()).sendToTarget();
        } finally {
            try {
                if (fos != null)
                    fos.close();

                if (is != null)
                    is.close();

                // The entry is removed after success too, so downloadTasks holds only downloads
                // still in progress.
                if (presenter.downloadTasks.get(position) != null)
                    presenter.downloadTasks.remove(position);
            } catch (Exception e) {
                LogUtils.logInfo(e.getMessage());
                if (presenter.downloadTasks.get(position) != null)
                    presenter.downloadTasks.remove(position);

                if (targetFile != null && targetFile.exists())
                    targetFile.delete();

                presenter.handler.obtainMessage(6, e.getMessage()).sendToTarget();
            }
        }
    }
}
