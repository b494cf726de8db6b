/*
 * Receives events from the Alibaba VOD upload client and turns them into messages on the
 * activity's handler: success posts 7, failure 9, and progress 8 with a percentage, so the dialog
 * updates happen in UploadMessageHandler. It also attaches the stored credentials when a file
 * starts and asks the activity for new ones when the token expires.
 */
package com.teldelix.app.ui.mine.customBackg;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.teldelix.app.util.LogUtils;

class VodUploadCallback extends VODUploadCallback {

    final CustomBgActivity activity;
    final String uploadAuth;
    final String uploadAddress;

    VodUploadCallback(CustomBgActivity activity, String uploadAuth, String uploadAddress) {
        this.activity = activity;
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }

    @Override
    public void onUploadSucceed(UploadFileInfo info) {
        LogUtils.logInfo("onsucceed ------------------" + info.getFilePath());
        activity.handler.obtainMessage(7).sendToTarget();
    }

    @Override
    public void onUploadFailed(UploadFileInfo info, String code, String message) {
        LogUtils.logInfo("onfailed ------------------ " + code + " " + message);
        activity.handler.obtainMessage(9).sendToTarget();
    }

    @Override
    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
        // Multiplying before dividing keeps the integer result useful: 512 of 2048 bytes gives
        // 51200 / 2048 = 25, and the long arithmetic holds the product before the cast to int.
        int progress = (int) ((uploadedSize * 100) / totalSize);
        LogUtils.logInfo("onProgress ------------------ " + info.getFilePath() + " " + progress + "%");
        activity.handler.obtainMessage(8, progress).sendToTarget();
    }

    @Override
    public void onUploadTokenExpired() {
        activity.refreshUploadAuth();
    }

    @Override
    public void onUploadRetry(String code, String message) {
        // Retry events are only logged; no message is posted, so the dialog keeps its last
        // progress value.
        LogUtils.logInfo("onUploadRetry ------------------ ");
    }

    @Override
    public void onUploadRetryResume() {
        LogUtils.logInfo("onUploadRetryResume ------------------ ");
    }

    @Override
    public void onUploadStarted(UploadFileInfo info) {
        LogUtils.logInfo("onUploadStarted  ------------------ ");
        // Attaches the auth and address passed in at construction to the file that is starting.
        activity.uploadClient.setUploadAuthAndAddress(info, uploadAuth, uploadAddress);
    }
}
