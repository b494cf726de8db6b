package com.teldelix.app.ui.contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.ui.login.VerifyActivity;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Asks for the mobile number to bind to the account, then hands it to VerifyActivity, whose bind
 * flow (any verify_type other than 11/12) sends the SMS and calls /member/mobileBinding.
 * is_from_login is passed on so a bind started after WeChat login ends on the main screen.
 */
public class BindMobileActivity extends BaseActivity {

    /** verify_type for the bind flow of VerifyActivity (11 registers, 12 resets the password). */
    static final int VERIFY_TYPE_BIND = 13;

    View mBackToPrevious;
    EditText mMobileEdit;
    TextView mNextBtn;

    private boolean fromLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // No extras or no flag both mean the screen was not opened from login.
        fromLogin = extras != null && extras.getBoolean("is_from_login");
        // Registered here and unregistered in onDestroy, so "finish" events reach this screen for
        // its whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void reloadOnResume() {
    }

    @Override
    protected void onNoNetwork() {
        ToastUtils.showToast(getString(R.string.networks_no_setting));
    }

    @Override
    protected void onNetworkAvailable() {
        Bundle bundle = new Bundle();
        // Re-reads the box rather than reusing the number checked in onClicked, trimmed the same
        // way.
        bundle.putString("mobile_num", mMobileEdit.getText().toString().trim());
        bundle.putInt("verify_type", VERIFY_TYPE_BIND);
        bundle.putBoolean("is_from_login", fromLogin);
        openActivityWithExtras(VerifyActivity.class, bundle);
    }

    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_previous:
                finish();
                break;
            case R.id.contacts_bind:
                // Empty input and a malformed number get different toasts; only a number passing
                // isMobileNumber goes on to the request.
                String mobile = mMobileEdit.getText().toString().trim();
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtils.showToast(getString(R.string.login_no_input));
                } else if (!StringUtils.isMobileNumber(mobile)) {
                    ToastUtils.showToast(getString(R.string.verify_error_mobile));
                } else {
                    loadDataByNetwork();
                }
                break;
            default:
                break;
        }
    }

    /** VerifyActivity posts "finish" once the number is bound after a login. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent event) {
        // Any other message is ignored.
        if ("finish".equals(event.getMessage())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initData; the two must stay matched.
        EventBus.getDefault().unregister(this);
    }
}
