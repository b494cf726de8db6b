/*
 * Bridges the upload's RxJava callbacks to the activity's handler, posting the response body as
 * message 7, an error as message 9 and each progress value as message 8 for UploadMessageHandler.
 */
package com.teldelix.app.ui.resume;

import com.teldelix.app.net.BaseObserver;

import okhttp3.ResponseBody;

class UploadObserver extends BaseObserver<ResponseBody> {
    final UploadResumeActivity activity;

    UploadObserver(UploadResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        activity.handler.obtainMessage(7, responseBody).sendToTarget();
    }

    @Override
    public void onError(Throwable throwable) {
        activity.handler.obtainMessage(9).sendToTarget();
    }

    @Override
    public void onProgress(int progress) {
        activity.handler.obtainMessage(8, progress).sendToTarget();
    }
}
