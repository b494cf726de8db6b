/*
 * Logs the APK download stages of a Bugly upgrade under one tag. The task, error code and message
 * passed in are not used.
 */
package com.teldelix.app;

import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.teldelix.app.util.LogUtils;

class UpgradeDownloadListener implements DownloadListener {
    final MyApplication application;

    UpgradeDownloadListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onReceive(DownloadTask downloadTask) {
        LogUtils.logInfoWithTag("downloadListener", "downloadListener receive apk file");
    }

    @Override
    public void onCompleted(DownloadTask downloadTask) {
        LogUtils.logInfoWithTag("downloadListener", "downloadListener download apk file success");
    }

    @Override
    public void onFailed(DownloadTask downloadTask, int i, String s) {
        // A failure logs the same fixed text whatever code or message arrives, so the cause is not
        // recorded.
        LogUtils.logInfoWithTag("downloadListener", "downloadListener download apk file fail");
    }
}
