package com.teldelix.app.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.main.MainActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.CryptoUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Phone number and password login (/login/loginByPhone). Links to registration and to the new
 * password screen. On success it stores the account like the splash auto-login expects
 * (mobile_num and password), opens the main screen and closes the login chooser.
 */
public class AccountLoginActivity extends BaseActivity {

    @BindView(R.id.login_account_account)
    EditText mAccountEdit;

    @BindView(R.id.login_account_password)
    EditText mPasswordEdit;

    @BindView(R.id.login_account_btn)
    TextView mLoginBtn;

    @BindView(R.id.login_btn_register)
    TextView mRegister;

    @BindView(R.id.login_forgot_pwd)
    TextView mForgotPwd;

    private boolean logging;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_login;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
        // A number remembered from an earlier login is filled in.
        String mobile = PrefsHelper.getStringOrNull("mobile_num");
        if (!StringUtils.isEmpty(mobile)) {
            mAccountEdit.setText(mobile);
        }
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
        login(mAccountEdit.getText().toString().trim(), mPasswordEdit.getText().toString().trim());
    }

    @OnClick({R.id.login_account_btn, R.id.login_btn_register, R.id.login_forgot_pwd})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.login_account_btn:
                String mobile = mAccountEdit.getText().toString().trim();
                String password = mPasswordEdit.getText().toString().trim();
                if (StringUtils.isEmpty(mobile) || StringUtils.isEmpty(password)) {
                    ToastUtils.showToast(getString(R.string.login_no_input));
                } else if (!StringUtils.isMobileNumber(mobile)) {
                    ToastUtils.showToast(getString(R.string.verify_error_mobile));
                } else if (!logging) {
                    loadDataByNetwork();
                }
                break;
            case R.id.login_btn_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.login_forgot_pwd:
                openActivity(SetNewPwdActivity.class);
                break;
            default:
                break;
        }
    }

    private void login(String mobile, String password) {
        logging = true;
        Map<String, String> params = new HashMap<>();
        params.put("phone", mobile);
        params.put("password", CryptoUtils.encode(password));
        Map<String, String> request = new HashMap<>(params);
        request.put("registrationID", JPushInterface.getRegistrationID(this));
        request.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().loginByMobile(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpResult -> {
                    logging = false;
                    LogUtils.logInfo("account login - " + httpResult.getMessage() + " - " + httpResult.getCode());
                    if (httpResult.isFlag() && httpResult.getCode() == 20000 && httpResult.getData() != null) {
                        PrefsHelper.putString("mobile_num", mobile);
                        // Only the digest that the server checks is kept, never the password.
                        PrefsHelper.putString("password", CryptoUtils.encode(password));
                        PrefsHelper.putString("memberCode", httpResult.getData().getMemberCode());
                        PrefsHelper.putString("token", httpResult.getData().getToken());
                        PrefsHelper.putString("headimgurl", httpResult.getData().getPhotoUrl());
                        PrefsHelper.putString("nickname", httpResult.getData().getNickName());
                        PrefsHelper.putString("unionid", httpResult.getData().getUnionid());
                        // A phone account is bound by definition.
                        PrefsHelper.putBoolean("is_binding", true);
                        openActivity(MainActivity.class);
                        // Closes LoginActivity (and any other screen listening for "finish").
                        EventBus.getDefault().post(new MessageEvent("finish"));
                        finish();
                    } else {
                        ToastUtils.showToast(StringUtils.isEmpty(httpResult.getMessage())
                                ? getString(R.string.login_fail) : httpResult.getMessage());
                    }
                }, throwable -> {
                    logging = false;
                    LogUtils.logThrowable(throwable);
                    ToastUtils.showToast(getString(R.string.login_fail));
                }));
    }
}
