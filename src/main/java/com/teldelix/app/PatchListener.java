/*
 * Receives Bugly hotfix patch events and writes each stage to the log: the patch URL, download
 * progress, and the download and apply results. A rollback is ignored.
 */
package com.teldelix.app;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.teldelix.app.util.LogUtils;

import java.util.Locale;

class PatchListener implements BetaPatchListener {
    final MyApplication application;

    PatchListener(MyApplication application) {
        this.application = application;
    }


    @Override
    public void onPatchReceived(String patchFileUrl) {
        LogUtils.logInfo("补丁下载地址 -" + patchFileUrl);
    }

    @Override
    public void onDownloadReceived(long savedLength, long totalLength) {
        // The percentage is savedLength*100/totalLength in long arithmetic, or 0 when the total is
        // 0. For example, 512 of 2048 bytes gives 51200/2048 = 25, logged as the library's
        // downloading text followed by "25%".
        LogUtils.logInfo(String.format(Locale.getDefault(), "%s %d%%",
                Beta.strNotificationDownloading,
                (int) (totalLength == 0 ? 0 : savedLength * 100 / totalLength)));
    }

    @Override
    public void onDownloadSuccess(String msg) {
        LogUtils.logInfo("补丁下载成功" + msg);
    }

    @Override
    public void onDownloadFailure(String msg) {
        LogUtils.logInfo("补丁下载失败" + msg);
    }

    @Override
    public void onApplySuccess(String msg) {
        LogUtils.logInfo("补丁应用成功 - " + msg);
    }

    @Override
    public void onApplyFailure(String msg) {
        LogUtils.logInfo("补丁应用失败 - " + msg);
    }

    @Override
    public void onPatchRollback() {

    }
}
