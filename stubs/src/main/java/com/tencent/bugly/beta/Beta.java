/* Stand-in for Tencent Bugly (crashreport_upgrade): the served jar needs Tencent Tinker, which no registry serves, so it cannot load here.
 * Keeps the settings the app writes and does what Bugly's upgrade service does with them. Bugly's server is replaced by
 * settings that name the version offered, as a strategy published on Bugly's console would:
 *   teldelix.upgrade.versionCode  (no setting: no version is offered)
 *   teldelix.upgrade.versionName, teldelix.upgrade.title, teldelix.upgrade.notes (the dialog's texts)
 *   teldelix.upgrade.apkUrl       (the APK that the confirm button downloads; the server replacement serves /apk/NAME)
 * A check (at init when autoCheckUpgrade is on, or checkUpgrade()) reports to upgradeStateListener: onUpgrading, then
 * onUpgradeSuccess when the offered versionCode is above the app's, else onUpgradeNoVersion. A version found is kept for
 * getUpgradeInfo() and, unless the check is silent, its dialog (BetaActivity with upgradeDialogLayoutId) is shown over
 * the first activity of canShowUpgradeActs (all, when empty) that is or comes in front. The confirm button downloads the
 * APK into storageDir, reporting to downloadListener and then onDownloadCompleted; no package installer runs here, so
 * it is not installed. Hotfix patches are never offered, so betaPatchListener is kept but never called. */
package com.tencent.bugly.beta;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.beta.ui.BetaActivity;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Beta {
    public static String strNotificationDownloading;
    public static String strUpgradeDialogVersionLabel = "Version";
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

    private static Context appContext;
    private static UpgradeInfo upgradeInfo;
    private static boolean upgradeManual;
    private static boolean dialogPending;
    private static Activity resumed;

    /** Bugly.init calls this when autoInit is on: follows the activity in front and, if autoCheckUpgrade, checks. */
    public static void init(Context context, boolean isDebug) {
        appContext = context.getApplicationContext();
        upgradeInfo = null;
        dialogPending = false;
        resumed = null;
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new FrontActivity());
        }
        if (autoCheckUpgrade) {
            checkUpgrade(false, false);
        }
    }

    /** A user-started check (isManual = true, not silent), as in Bugly. */
    public static void checkUpgrade() {
        checkUpgrade(true, false);
    }

    /** Asks for the version the settings offer; a newer one than the app's is kept and its dialog shown. */
    public static void checkUpgrade(final boolean isManual, final boolean isSilence) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UpgradeStateListener listener = upgradeStateListener;
                if (listener != null) {
                    listener.onUpgrading(isManual);
                }
                UpgradeInfo offered = offered();
                if (offered == null) {
                    if (listener != null) {
                        listener.onUpgradeNoVersion(isManual);
                    }
                    return;
                }
                upgradeInfo = offered;
                upgradeManual = isManual;
                if (listener != null) {
                    listener.onUpgradeSuccess(isManual);
                }
                if (!isSilence) {
                    dialogPending = true;
                    showDialog();
                }
            }
        });
    }

    /** The version found by the last check, or null when none is newer than the app. */
    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    /** Tinker is not available; like Bugly, this only turns hotfix on. */
    public static void installTinker() {
        enableHotfix = true;
    }

    private static UpgradeInfo offered() {
        String code = System.getProperty("teldelix.upgrade.versionCode");
        if (code == null) {
            return null;
        }
        UpgradeInfo info = new UpgradeInfo();
        info.versionCode = Integer.parseInt(code);
        try {
            if (info.versionCode <= appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        info.versionName = System.getProperty("teldelix.upgrade.versionName", code);
        info.title = System.getProperty("teldelix.upgrade.title", "New version");
        info.newFeature = System.getProperty("teldelix.upgrade.notes", "");
        info.apkUrl = System.getProperty("teldelix.upgrade.apkUrl", "");
        return info;
    }

    private static boolean canShowOver(Activity activity) {
        if (activity instanceof BetaActivity) {
            return false;
        }
        synchronized (canShowUpgradeActs) {
            if (canShowUpgradeActs.isEmpty()) {
                return true;
            }
            for (Class<? extends Activity> type : canShowUpgradeActs) {
                if (type.isInstance(activity)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void showDialog() {
        Activity front = resumed;
        if (dialogPending && front != null && canShowOver(front)) {
            dialogPending = false;
            front.startActivity(new Intent(front, BetaActivity.class));
        }
    }

    /** The dialog's confirm button: downloads the APK into storageDir in the background. */
    public static void startDownload() {
        final UpgradeInfo info = upgradeInfo;
        final boolean isManual = upgradeManual;
        final Handler main = new Handler(Looper.getMainLooper());
        final ApkDownload task = new ApkDownload(info.apkUrl,
                new File(storageDir, info.apkUrl.substring(info.apkUrl.lastIndexOf('/') + 1)));
        new Thread(new Runnable() {
            @Override
            public void run() {
                String failure = null;
                try {
                    task.saveFile.getParentFile().mkdirs();
                    try (InputStream in = new URL(task.url).openStream();
                         OutputStream out = new FileOutputStream(task.saveFile)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            task.savedLength += n;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (downloadListener != null) {
                                        downloadListener.onReceive(task);
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    failure = String.valueOf(e.getMessage());
                }
                final String error = failure;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error != null) {
                            if (downloadListener != null) {
                                downloadListener.onFailed(task, -1, error);
                            }
                            return;
                        }
                        if (downloadListener != null) {
                            downloadListener.onCompleted(task);
                        }
                        if (upgradeStateListener != null) {
                            upgradeStateListener.onDownloadCompleted(isManual);
                        }
                    }
                });
            }
        }).start();
    }

    /** The APK download of an upgrade. */
    static class ApkDownload extends DownloadTask {
        final String url;
        final File saveFile;
        volatile long savedLength;

        ApkDownload(String url, File saveFile) {
            this.url = url;
            this.saveFile = saveFile;
        }

        @Override
        public String getDownloadUrl() {
            return url;
        }

        @Override
        public File getSaveFile() {
            return saveFile;
        }

        @Override
        public long getSavedLength() {
            return savedLength;
        }
    }

    /** Keeps the activity in front, and shows a pending dialog when one it may show over comes in front. */
    private static class FrontActivity implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            resumed = activity;
            showDialog();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (resumed == activity) {
                resumed = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
