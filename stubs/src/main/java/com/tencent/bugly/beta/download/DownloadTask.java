/* Stand-in for Tencent Bugly (crashreport_upgrade): the served jar needs Tencent Tinker, which no registry serves, so it cannot load here.
 * The app only receives it in DownloadListener callbacks and reads nothing from it. */
package com.tencent.bugly.beta.download;

public abstract class DownloadTask {
    protected DownloadTask() {
    }
}
