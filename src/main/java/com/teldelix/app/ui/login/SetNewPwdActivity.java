/*
 * Screen that collects a mobile number and a new password, reusing the registration layout with
 * its agreement row and register button hidden. A tap on next_btn validates the trimmed inputs and
 * calls loadDataByNetwork(); onNetworkAvailable then passes number and password to VerifyActivity,
 * which sends the SMS code and performs the reset. The activity stays registered with EventBus
 * from initData until onDestroy so that a "finish" MessageEvent can close it.
 */
package com.teldelix.app.ui.login;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetNewPwdActivity extends BaseActivity {

    @BindView(R.id.back_to_previous)
    ImageView mBackToPrevious;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.account_edit)
    EditText mAccountEdit;
    @BindView(R.id.password_edit)
    EditText mPasswordEdit;
    @BindView(R.id.delete)
    ImageView mDelete;
    @BindView(R.id.next_btn)
    TextView mNextBtn;
    @BindView(R.id.agreement_view)
    LinearLayout mAgreementView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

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
        // Retitles the shared register layout for this flow.
        mTitle.setText(getString(R.string.set_new_pwd));
        mAgreementView.setVisibility(View.GONE);
        findViewById(R.id.register_btn).setVisibility(View.GONE); // register's button, likewise

        // Both drawables use the same arguments and differ only in color resource;
        // createStateDrawable combines them into one background, so a change to shape or stroke
        // must be made in both calls.
        GradientDrawable shape1 = AppUtils.createRoundedStrokeDrawable(3, getResources().getColor(R.color.login_account_bg_nomal),
                true, 0);
        GradientDrawable shape2 = AppUtils.createRoundedStrokeDrawable(3, getResources().getColor(R.color.login_account_bg_press),
                true, 0);
        mNextBtn.setBackground(AppUtils.createStateDrawable(shape1, shape2));
    }

    @Override
    protected void reloadOnResume() {

    }

    @Override
    protected void onNoNetwork() {

    }

    /**
     * Reached after loadDataByNetwork() finds a network. It hands the trimmed number and password to
     * VerifyActivity with verify_type 12, which VerifyActivity treats as the reset-password flow.
     */
    @Override
    protected void onNetworkAvailable() {
        String account = mAccountEdit.getText().toString().trim();
        String password = mPasswordEdit.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("mobile_num", account);
        bundle.putString("password", password);
        // In VerifyActivity, 12 picks sendResetSms when it opens and resetPassword on verify_next;
        // the password travels as typed and trimmed, and is encrypted only there.
        bundle.putInt("verify_type", 12);
        openActivityWithExtras(VerifyActivity.class, bundle);
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; EventBus keeps a registered subscriber
        // referenced until it is unregistered.
        EventBus.getDefault().register(this); // 注册EventBus订阅者参与注册/反注册
    }

    /**
     * Single handler for the three ids in the annotation, selected by view id.
     */
    @OnClick({R.id.back_to_previous, R.id.delete, R.id.next_btn})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_previous: // 返回
                finish();
                break;
            case R.id.delete: // 删除
                // Clears both fields; the emptiness check only skips a redundant setText on an
                // already empty password.
                mAccountEdit.setText("");
                String pwd = mPasswordEdit.getText().toString();
                if (!StringUtils.isEmpty(pwd)) {
                    mPasswordEdit.setText("");
                }
                break;
            case R.id.next_btn: // 下一步
                // Trimming means whitespace-only input, e.g. "   ", counts as empty and gets the
                // login_no_input toast.
                String account = mAccountEdit.getText().toString().trim();
                String password = mPasswordEdit.getText().toString().trim();
                // Checks run in order, each with its own toast: empty fields first, then the
                // mobile format, then the password rule. Only input passing all three reaches
                // loadDataByNetwork().
                if (StringUtils.isEmpty(account) || StringUtils.isEmpty(password)) {
                    ToastUtils.showToast(getString(R.string.login_no_input));
                } else {
                    if (StringUtils.isValidMobile(account)) {
                        if (StringUtils.isValidPassword(password)) {
                            loadDataByNetwork();
                        } else {
                            ToastUtils.showToast(getString(R.string.password_not_length_complex));
                        }
                    } else {
                        ToastUtils.showToast(getString(R.string.verify_error_mobile));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); // 反注册EventBus
    }

    /**
     * 订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent event) {
        // Only the "finish" message is handled; VerifyActivity.bindPhone posts it after a
        // successful bind from login, and EventBus delivers it to every registered subscriber,
        // this one included. The switch on a String throws NullPointerException if getMessage()
        // returns null.
        switch (event.getMessage()) {
            case "finish":
                finish();
                break;
            default:
                break;
        }
    }
}
