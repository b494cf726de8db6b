/* Stand-in for Tencent Bugly (crashreport_upgrade): the served jar needs Tencent Tinker, which no registry serves, so it cannot load here.
 * Keeps the settings the app writes and the calls it makes. There is no upgrade server to ask, so checkUpgrade()
 * reports "no new version" to upgradeStateListener on the main looper, and getUpgradeInfo() returns null; hotfix
 * patches are never downloaded, so betaPatchListener and downloadListener are kept but never called. */
package com.tencent.bugly.beta;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Beta {
    public static String strNotificationDownloading;
    public static String strUpgradeDialogUpgradeBtn;
    public static String strUpgradeDialogCancelBtn;
    public static long upgradeCheckPeriod;
    public static boolean autoCheckUpgrade;
    public static boolean showInterruptedStrategy;
    public static File storageDir;
    public static DownloadListener downloadListener;
    public static UpgradeStateListener upgradeStateListener;
    public static boolean autoInit;
    public static List<Class<? extends Activity>> canShowUpgradeActs =
            Collections.synchronizedList(new ArrayList<Class<? extends Activity>>());
    public static int upgradeDialogLayoutId;
    public static UILifecycleListener<UpgradeInfo> upgradeDialogLifecycleListener;
    public static boolean enableHotfix;
    public static BetaPatchListener betaPatchListener;
    public static boolean canNotifyUserRestart;

    /** A user-started check (isManual = true, not silent), as in Bugly. */
    public static void checkUpgrade() {
        checkUpgrade(true, false);
    }

    /** No upgrade server is reachable here, so every check ends with "no new version". */
    public static void checkUpgrade(final boolean isManual, boolean isSilence) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UpgradeStateListener listener = upgradeStateListener;
                if (listener != null) {
                    listener.onUpgradeNoVersion(isManual);
                }
            }
        });
    }

    /** No upgrade is ever known here. */
    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }

    /** Tinker is not available; like Bugly, this only turns hotfix on. */
    public static void installTinker() {
        enableHotfix = true;
    }
}
