/* Stand-in for Tencent Bugly (crashreport_upgrade): the served jar needs Tencent Tinker, which no registry serves, so it cannot load here.
 * Keeps only init(Context, String, boolean), which records the application context and app id and, as Bugly does when
 * Beta.autoInit is on, starts the upgrade module (Beta.init); there is no crash report server to talk to, so nothing
 * is sent. */
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.beta.Beta;

public class Bugly {
    private static Context applicationContext;

    private static String appId;

    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context == null ? null : context.getApplicationContext();
        Bugly.appId = appId;
        if (Beta.autoInit && applicationContext != null) {
            Beta.init(applicationContext, isDebug);
        }
    }
}
