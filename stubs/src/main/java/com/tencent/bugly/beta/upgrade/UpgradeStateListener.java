/* Stand-in for Tencent Bugly (crashreport_upgrade): the served jar needs Tencent Tinker, which no registry serves, so it cannot load here.
 * Same callbacks as Bugly's; the boolean tells whether the check was started by the user. */
package com.tencent.bugly.beta.upgrade;

public interface UpgradeStateListener {
    void onUpgradeFailed(boolean isManual);

    void onUpgradeSuccess(boolean isManual);

    void onUpgradeNoVersion(boolean isManual);

    void onUpgrading(boolean isManual);

    void onDownloadCompleted(boolean isManual);
}
