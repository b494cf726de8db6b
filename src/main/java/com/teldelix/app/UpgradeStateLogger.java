/*
 * Logs each state of a Bugly upgrade check under the upgradeStateListener tag, one fixed message
 * per callback.
 */
package com.teldelix.app;

import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.teldelix.app.util.LogUtils;

class UpgradeStateLogger implements UpgradeStateListener {
    final MyApplication application;

    UpgradeStateLogger(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onUpgradeFailed(boolean b) {
        LogUtils.logInfoWithTag("upgradeStateListener", "upgradeStateListener upgrade fail");
    }

    @Override
    public void onUpgradeSuccess(boolean b) {
        LogUtils.logInfoWithTag("upgradeStateListener", "upgradeStateListener upgrade success");
    }

    @Override
    public void onUpgradeNoVersion(boolean b) {
        // A check that finds no newer version still writes a log line, so routine checks also
        // appear in the log.
        LogUtils.logInfoWithTag("upgradeStateListener", "upgradeStateListener upgrade has no new version");
    }

    @Override
    public void onUpgrading(boolean b) {
        LogUtils.logInfoWithTag("upgradeStateListener", "upgradeStateListener upgrading");
    }

    @Override
    public void onDownloadCompleted(boolean b) {
        LogUtils.logInfoWithTag("upgradeStateListener", "upgradeStateListener download apk file success");
    }
}
