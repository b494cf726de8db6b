/*
 * Collects a mobile number and password for sign-up and checks them in a fixed order. On success
 * it hands them to VerifyActivity with verify_type 11. Here the agreement checkbox only flips the
 * agreed flag; the register button keeps one background. It handles the same "finish" MessageEvent
 * as the login screen, so any sender on the default EventBus can close it.
 */
package com.teldelix.app.ui.login;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.account_edit)
    EditText mAccountEdit;

    @BindView(R.id.password_edit)
    EditText mPasswordEdit;

    @BindView(R.id.delete)
    ImageView mDelete;

    @BindView(R.id.register_btn)
    TextView mRegisterBtn;

    @BindView(R.id.back)
    ImageView mBackToPrevious;

    @BindView(R.id.checkbox_agree)
    CheckBox mCheckBoxAgree;

    @BindView(R.id.read_agree)
    TextView mReadAgree;

    @BindView(R.id.agreement)
    TextView mAgreement;

    @BindView(R.id.policy)
    TextView mPolicy;

    // 默认同意协议
    private boolean agreed = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Sets a white status bar with dark icons and gives ImmersionBar the back button as its title
     * bar view.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBar(mBackToPrevious)
                .init();
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.next_btn).setVisibility(View.GONE); // new password's button in the shared layout
        // A normal and a pressed fill of radius 3 are combined into one state drawable for the
        // register button.
        GradientDrawable button1 = AppUtils.createRoundedStrokeDrawable(3,
                getResources().getColor(R.color.login_account_bg_nomal), true, 0);

        GradientDrawable button2 = AppUtils.createRoundedStrokeDrawable(3,
                getResources().getColor(R.color.login_account_bg_press), true, 0);

        mRegisterBtn.setBackground(AppUtils.createStateDrawable(button1, button2));

        // Only the flag changes here; unlike the login screen, the register button's look does not
        // follow the checkbox. Tapping the read-agree text sets the box to the opposite of agreed,
        // which runs this listener.
        mCheckBoxAgree.setOnCheckedChangeListener((buttonView, isChecked) -> agreed = isChecked);

        // 我已阅读并同意
        mReadAgree.setOnClickListener(v -> mCheckBoxAgree.setChecked(!agreed));
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNoNetwork() {
        ToastUtils.showToast(getString(R.string.networks_no_setting));
    }

    /**
     * Reads both fields again, trimmed, instead of taking the values onClicked checked. It packs
     * them as mobile_num and password with verify_type 11 for VerifyActivity, and does not finish
     * this screen.
     */
    @Override
    protected void onNetworkAvailable() {
        // 跳转到验证页面
        String mobileNum = mAccountEdit.getText().toString().trim();
        String password = mPasswordEdit.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("mobile_num", mobileNum);
        bundle.putString("password", password);
        bundle.putInt("verify_type", 11);
        openActivityWithExtras(VerifyActivity.class, bundle);
    }

    @Override
    protected void reloadOnResume() {
    }

    @OnClick({R.id.back, R.id.delete, R.id.register_btn})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Clears both fields; the password is reset only when it is non-empty.
            case R.id.delete:
                mAccountEdit.setText("");
                String pwd = mPasswordEdit.getText().toString();
                if (!StringUtils.isEmpty(pwd)) {
                    mPasswordEdit.setText("");
                }
                break;
            // Checks run in this order and stop at the first failure: empty field, mobile format,
            // agreement, then password rules. Example: a valid number, the password "abc" and the
            // box cleared show the agreement toast, not the password one. Only a valid number, a
            // ticked box and a valid password reach loadDataByNetwork.
            case R.id.register_btn:
                String mobileNum = mAccountEdit.getText().toString().trim();
                String password = mPasswordEdit.getText().toString().trim();
                if (StringUtils.isEmpty(mobileNum) || StringUtils.isEmpty(password)) {
                    ToastUtils.showToast(getString(R.string.login_no_input));
                } else if (!StringUtils.isMobileNumber(mobileNum)) {
                    ToastUtils.showToast(getString(R.string.verify_error_mobile));
                } else if (agreed) {
                    if (StringUtils.isValidPassword(password)) {
                        loadDataByNetwork();
                    } else {
                        ToastUtils.showToast(getString(R.string.password_not_length_complex));
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.read_agree_service_privacy));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only "finish" closes this screen; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent event) {
        switch (event.getMessage()) {
            case "finish": {
                finish();
            }
            break;
        }
    }
}
