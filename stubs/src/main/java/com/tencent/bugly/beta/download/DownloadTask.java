/* Stand-in for Tencent Bugly (crashreport_upgrade): the served jar needs Tencent Tinker, which no registry serves, so it cannot load here.
 * The download of an upgrade's APK, handed to DownloadListener callbacks (the app reads nothing from it). */
package com.tencent.bugly.beta.download;

import java.io.File;

public abstract class DownloadTask {
    protected DownloadTask() {
    }

    public abstract String getDownloadUrl();

    public abstract File getSaveFile();

    public abstract long getSavedLength();
}
