/*
 * Shows the activity_point_roles layout under the point_roles title, with ImmersionBar fitting the
 * title bar to the status bar and the back button closing the screen. It loads no data, and its
 * resume and network hooks do nothing.
 */
package com.teldelix.app.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;

public class PointRolesActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.back_to_previous)
    RelativeLayout mBackToPre;
    @BindView(R.id.title_text)
    TextView mTitleText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_roles;
    }

    @Override
    protected void reloadOnResume() {

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.point_roles));
    }

    @OnClick({R.id.back_to_previous})
    public void onClicked(View view) {
        // Only the back button is listed in @OnClick, so this is the one case that reaches finish.
        switch (view.getId()) {
            case R.id.back_to_previous:
            finish();
            break;
        }
    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void onNetworkAvailable() {

    }
}
