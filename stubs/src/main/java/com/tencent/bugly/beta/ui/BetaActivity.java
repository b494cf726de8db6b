/* Stand-in for Tencent Bugly (crashreport_upgrade): the served jar needs Tencent Tinker, which no registry serves, so it cannot load here.
 * Bugly hosts its upgrade dialog in this FragmentActivity: the app's layout Beta.upgradeDialogLayoutId, whose views
 * Bugly finds by tag (beta_title, beta_upgrade_info, beta_upgrade_feature, beta_cancel_button, beta_confirm_button),
 * filled from Beta.getUpgradeInfo() and the button texts of Beta; Beta.upgradeDialogLifecycleListener hears each step
 * of its lifecycle. The confirm button starts the APK download (Beta.startDownload) and both buttons close it. */
package com.tencent.bugly.beta.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

public class BetaActivity extends FragmentActivity {

    private View dialog;
    private UpgradeInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = Beta.getUpgradeInfo();
        dialog = LayoutInflater.from(this).inflate(Beta.upgradeDialogLayoutId, null);
        setContentView(dialog);
        setText("beta_title", info.title);
        setText("beta_upgrade_info", Beta.strUpgradeDialogVersionLabel + ": " + info.versionName);
        setText("beta_upgrade_feature", info.newFeature);
        setText("beta_cancel_button", Beta.strUpgradeDialogCancelBtn);
        setText("beta_confirm_button", Beta.strUpgradeDialogUpgradeBtn);
        dialog.findViewWithTag("beta_cancel_button").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.findViewWithTag("beta_confirm_button").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Beta.startDownload();
                finish();
            }
        });
        if (Beta.upgradeDialogLifecycleListener != null) {
            Beta.upgradeDialogLifecycleListener.onCreate(this, dialog, info);
        }
    }

    private void setText(String tag, String text) {
        ((TextView) dialog.findViewWithTag(tag)).setText(text);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (Beta.upgradeDialogLifecycleListener != null) {
            Beta.upgradeDialogLifecycleListener.onStart(this, dialog, info);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Beta.upgradeDialogLifecycleListener != null) {
            Beta.upgradeDialogLifecycleListener.onResume(this, dialog, info);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Beta.upgradeDialogLifecycleListener != null) {
            Beta.upgradeDialogLifecycleListener.onPause(this, dialog, info);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (Beta.upgradeDialogLifecycleListener != null) {
            Beta.upgradeDialogLifecycleListener.onStop(this, dialog, info);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Beta.upgradeDialogLifecycleListener != null) {
            Beta.upgradeDialogLifecycleListener.onDestroy(this, dialog, info);
        }
    }
}
