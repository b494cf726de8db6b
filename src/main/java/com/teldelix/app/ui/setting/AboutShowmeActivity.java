/*
 * Shows an about screen with the app's version name and a version-check action, with its views
 * bound by ButterKnife. The back item finishes the activity. The check item shows a toast when
 * Bugly Beta holds no upgrade information and otherwise asks Beta to check for an upgrade.
 */
package com.teldelix.app.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.beta.Beta;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ToastUtils;

public class AboutShowmeActivity extends BaseActivity {

    @BindView(R.id.llayout_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.rLayout_back_previous)
    RelativeLayout mBackToPrevious;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitleText;
    @BindView(R.id.tv_current_version)
    TextView mCurrentVersion;
    @BindView(R.id.tv_check_version)
    TextView mCheckVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_showme;
    }

    @Override
    protected void initImmersionBar() {
        // titleBar fits mTitleBar to the status bar area, and statusBarDarkFont turns the status
        // bar text and icons dark.
        ImmersionBar.with(this)
                .titleBar(mTitleBar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reloadOnResume() {

    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.mine_about_showme));
        // The version label is filled from AppUtils.getVersionName each time initEvents runs.
        mCurrentVersion.setText(AppUtils.getVersionName());
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNoNetwork() {

    }

    @OnClick({R.id.rLayout_back_previous, R.id.tv_check_version})
    public void onClicked(View view){
        switch (view.getId()) {
            case R.id.rLayout_back_previous:
                finish();
                break;
            case R.id.tv_check_version:
                // When Beta returns no upgrade info, the good_version string is shown as a short
                // toast and no check is started.
                if (Beta.getUpgradeInfo() == null) {
                    ToastUtils.showCustomShortToast(getString(R.string.good_version));
                } else {
                    Beta.checkUpgrade();
                }
                break;
            default:
                break;
        }
    }
}
