/* Stand-in for Tencent Bugly (crashreport_upgrade): the served jar needs Tencent Tinker, which no registry serves, so it cannot load here.
 * The version that an upgrade check found (Beta.getUpgradeInfo()), with Bugly's fields for what the dialog shows and
 * downloads; the settings that fill it are named in Beta. */
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String title;
    public String newFeature;
    public int versionCode;
    public String versionName;
    public String apkUrl;

    UpgradeInfo() {
    }
}
