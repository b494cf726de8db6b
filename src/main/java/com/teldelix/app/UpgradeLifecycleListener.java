/*
 * Hooks into the lifecycle of Bugly's upgrade dialog, whose custom layout is set in MyApplication.
 * Only creation does anything; the start, resume, pause, stop and destroy stages are left empty.
 */
package com.teldelix.app;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.BetaActivity;
import com.tencent.bugly.beta.ui.UILifecycleListener;

class UpgradeLifecycleListener implements UILifecycleListener<UpgradeInfo> {
    final MyApplication application;

    UpgradeLifecycleListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
        // Only a BetaActivity context has its window changed; the flag makes the status bar
        // translucent so the dialog layout can extend beneath it. Any other context is left as it
        // is.
        if (context instanceof BetaActivity) {
            ((BetaActivity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {

    }

    @Override
    public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {

    }

    @Override
    public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {

    }

    @Override
    public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {

    }

    @Override
    public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {

    }
}
