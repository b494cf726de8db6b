/* Stand-in for Tencent Bugly (crashreport_upgrade): the served jar needs Tencent Tinker, which no registry serves, so it cannot load here.
 * The app uses this only as the type argument of UILifecycleListener; Beta.getUpgradeInfo() never returns one. */
package com.tencent.bugly.beta;

public class UpgradeInfo {
    UpgradeInfo() {
    }
}
