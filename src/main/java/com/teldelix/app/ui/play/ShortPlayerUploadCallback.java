/*
 * Passes the upload SDK's callbacks to the activity. Success, failure and progress post messages
 * 7, 9 and 8 to activity.handler, so dialog work runs on its Looper. A started file gets the
 * stored auth and address and pauses the player, and an expired token makes the activity refresh
 * its auth.
 */
package com.teldelix.app.ui.play;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

import com.teldelix.app.util.LogUtils;

class ShortPlayerUploadCallback extends VODUploadCallback {
    final ShortPlayerActivity activity;
    final String uploadAuth;
    final String uploadAddress;

    ShortPlayerUploadCallback(ShortPlayerActivity activity, String uploadAuth, String uploadAddress) {
        this.activity = activity;
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }

    @Override
    public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
        LogUtils.logInfo("onsucceed ------------------"+uploadFileInfo.getFilePath());
        activity.handler.obtainMessage(7).sendToTarget();
    }

    @Override
    public void onUploadFailed(UploadFileInfo uploadFileInfo, String s, String s1) {
        LogUtils.logInfo("onfailed ------------------ "+s+" "+s1);
        activity.handler.obtainMessage(9).sendToTarget();
    }

    @Override
    public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {
        // Computed in long before the cast; e.g. 3,145,728 of 12,582,912 bytes gives 25.
        int percent = (int)(uploadedSize*100/totalSize);
        LogUtils.logInfo("onProgress ------------------ "+uploadFileInfo.getFilePath()+" "+percent+"%");
        activity.handler.obtainMessage(8, percent).sendToTarget();
    }

    @Override
    public void onUploadTokenExpired() {
        activity.refreshUploadAuth();
    }

    @Override
    public void onUploadRetry(String code, String message) {
        LogUtils.logInfo("onUploadRetry ------------------ ");
    }

    @Override
    public void onUploadRetryResume() {
        LogUtils.logInfo("onUploadRetryResume ------------------ ");
    }

    @Override
    public void onUploadStarted(UploadFileInfo uploadFileInfo) {
        LogUtils.logInfo("onUploadStarted  ------------------ ");
        // The auth and address given at construction are applied per file here, when its upload
        // starts.
        activity.uploadClient.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress);
        activity.mAliPlayerView.pause();
    }
}
