/*
 * Screen that sends an SMS code to a phone number and then submits that code for one of three
 * actions chosen by the verify_type extra: 11 registers, 12 resets the password, any other value
 * binds the number to the stored member. initData reads the extras and sends the first SMS at
 * once; send_again goes through loadDataByNetwork() to onNetworkAvailable, which resends unless
 * the sending flag shows a request in flight. A successful send disables send_again and starts a
 * 60-second CountdownHelper countdown whose onTick and onFinish callbacks update the label and
 * re-enable the button. Every request is signed and added through addDisposable.
 */
package com.teldelix.app.ui.login;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.contacts.ContactsActivity;
import com.teldelix.app.ui.main.MainActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.CountdownHelper;
import com.teldelix.app.util.CryptoUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.view.editText.VerifyCodeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VerifyActivity extends BaseActivity implements CountdownHelper.CountdownListener {

    @BindView(R.id.back_to_previous)
    ImageView mBackToPrevious;
    @BindView(R.id.verify_code)
    VerifyCodeView mVerifyCode;
    @BindView(R.id.moile_num)
    TextView mMoileNum;
    @BindView(R.id.send_again)
    TextView mSendAgain;
    @BindView(R.id.count_down_count)
    TextView mCountDownCount;
    @BindView(R.id.verify_next)
    TextView mVerifyNext;

    /**
     * Number, password and type come from the launching intent's extras in initData; password is
     * used only by the register and reset requests.
     */
    private String mobile = "";
    private String password = "";
    private int verifyType;

    /**
     * Code submitted by verify_next; while it is empty the button does nothing.
     */
    String code = "";

    // 绑定手机号需要参数
    private boolean fromLogin; // 是否从账号登录页面进入绑定手机页面，否，即是从通讯录添加
    /**
     * Read from PrefsHelper in initData and sent only by bindPhone; getStringOrNull means either
     * can be null there.
     */
    private String memberCode;
    private String token;

    /**
     * True from the start of any request in this class until its success or error callback; only
     * onNetworkAvailable checks it, so it blocks resends but not verify_next.
     */
    private boolean sending;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify;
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
        // Shows the number from index 7 on, so an 11-character number shows its last four;
        // substring throws if mobile is shorter than 7 characters.
        mMoileNum.setText(mobile.substring(7));

        // send_again starts in verify_text, the color it also gets while disabled during a
        // countdown; only onFinish switches it to general_text_three.
        mSendAgain.setTextColor(getResources().getColor(R.color.verify_text));

        // Same two-drawable background as next_btn in SetNewPwdActivity; the shapes differ only in
        // color resource.
        GradientDrawable shape1 = AppUtils.createRoundedStrokeDrawable(3, getResources().getColor(R.color.login_account_bg_nomal),
                true, 0);
        GradientDrawable shape2 = AppUtils.createRoundedStrokeDrawable(3, getResources().getColor(R.color.login_account_bg_press),
                true, 0);
        mVerifyNext.setBackground(AppUtils.createStateDrawable(shape1, shape2));

        // The code view reports completion to VerifyActivityCodeListener, built with this
        // activity.
        mVerifyCode.setInputCompleteListener(new VerifyActivityCodeListener(this));
    }

    @Override
    protected void reloadOnResume() {

    }

    @Override
    protected void onNoNetwork() {
        // Toast only; sending stays unchanged since no request started.
        ToastUtils.showToast(getString(R.string.networks_no_setting));
    }

    /**
     * Resend path, reached through loadDataByNetwork(). It uses the same verifyType branching as initData.
     */
    @Override
    protected void onNetworkAvailable() {
        // While a request is in flight the resend is refused with a toast instead of starting a
        // second one.
        if (!sending) {
            if (verifyType == 11) {
                sendRegisterSms(mobile);
            } else if (verifyType == 12) {
                sendResetSms(mobile);
            } else {
                sendBindSms(mobile);
            }
        } else {
            ToastUtils.showToast("短信正在发送中...");
        }
    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");

        // getExtras() must be non-null, so the launching intent has to carry a bundle.
        mobile = getIntent().getExtras().getString("mobile_num");
        password = getIntent().getExtras().getString("password");
        // getInt defaults to 0 when verify_type is absent, which falls into the else branch below
        // and sends a bind SMS.
        verifyType = getIntent().getExtras().getInt("verify_type");

        // Sends the first code as soon as the screen loads, without the network check that resends
        // go through.
        if (verifyType == 11) {
            sendRegisterSms(mobile);
        } else if (verifyType == 12) {
            sendResetSms(mobile);
        } else {
            // is_from_login is read only for binding; it decides where bindPhone goes after
            // success and defaults to false.
            fromLogin = getIntent().getExtras().getBoolean("is_from_login");
            sendBindSms(mobile);
        }
    }

    @OnClick({R.id.back_to_previous, R.id.send_again, R.id.verify_next})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_previous:
                finish();
                break;
            case R.id.send_again: // 重发短信
                loadDataByNetwork();
                break;
            case R.id.verify_next: // 下一步
                // Requests are chosen by the same verifyType rule as the SMS sends, so each code
                // is submitted to the action whose SMS was requested.
                if (!StringUtils.isEmpty(code)) {
                    if (verifyType == 11) {
                        verifyAndRegister(code);
                    } else if (verifyType == 12) {
                        resetPassword(code);
                    } else {
                        bindPhone(code);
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
        // Ends the countdown started on a successful send, whose callbacks write to this
        // activity's views.
        CountdownHelper.cancelCountdown(); // 取消倒计时
    }

    @Override
    public void onFinish() {
        mCountDownCount.setVisibility(View.GONE);
        mSendAgain.setEnabled(true);
        mSendAgain.setTextColor(getResources().getColor(R.color.general_text_three));
    }

    private void sendRegisterSms(String mobile) {
        sending = true;
        // The sign covers only the business parameters: it is computed from pamaraMap before being
        // added, so the map sent is mobile plus sign and sign never signs itself.
        Map<String, String> pamaraMap = new HashMap<>();
        pamaraMap.put("mobile", mobile);
        Map<String, String> map = new HashMap<>();
        map.putAll(pamaraMap);
        map.put("sign", AppUtils.signStringParams(pamaraMap));
        addDisposable(ApiClient.getInstance().sendRegisterCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generalResponse -> {
                    LogUtils.logInfo("发送短信 注册 - " + generalResponse.getMessage() + " - " + generalResponse.getCode());
                    sending = false;
                    // Success needs both isFlag() and code 20000; then send_again is recolored to
                    // verify_text and disabled for the 60-second countdown.
                    if (generalResponse.isFlag() && generalResponse.getCode() == 20000) {
                        mCountDownCount.setVisibility(View.VISIBLE);
                        mSendAgain.setTextColor(getResources().getColor(R.color.verify_text));
                        mSendAgain.setEnabled(false);
                        CountdownHelper.startCountdownSeconds(60, this);
                    } else {
                        ToastUtils.showToast(generalResponse.getMessage());
                        // Assumes getMessage() is non-null on failure; a message containing 已注册
                        // closes the screen.
                        if (generalResponse.getMessage().contains("已注册")) {
                            finish();
                        }
                    }
                }, throwable -> {
                    // Errors are only logged, with no toast; clearing sending lets send_again
                    // retry.
                    sending = false;
                    LogUtils.logInfo(throwable.getMessage());
                }));
    }

    private void sendResetSms(String mobile) {
        sending = true;
        Map<String, String> pamaraMap = new HashMap<>();
        pamaraMap.put("mobile", mobile);
        Map<String, String> map = new HashMap<>();
        map.putAll(pamaraMap);
        map.put("sign", AppUtils.signStringParams(pamaraMap));
        addDisposable(ApiClient.getInstance().sendResetPasswordCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generalResponse -> {
                    LogUtils.logInfo("发送短信 重置 - " + generalResponse.getMessage() + " - " + generalResponse.getCode());
                    sending = false;
                    if (generalResponse.isFlag() && generalResponse.getCode() == 20000) {
                        mCountDownCount.setVisibility(View.VISIBLE);
                        mSendAgain.setTextColor(getResources().getColor(R.color.verify_text));
                        mSendAgain.setEnabled(false);
                        CountdownHelper.startCountdownSeconds(60, this);
                    } else {
                        // Unlike the register and bind sends, a failure here never closes the
                        // screen; it only shows the server message.
                        ToastUtils.showToast(generalResponse.getMessage());
                    }
                }, throwable -> {
                    sending = false;
                    LogUtils.logInfo(throwable.getMessage());
                }));
    }

    @Override
    public void onTick(int day, int hour, int minute, int second) {
        // Only the second field is displayed, e.g. second 45 gives "（45s）"; the day, hour and
        // minute arguments are ignored. Reaching 0 ends the countdown through onFinish.
        if (second == 0) {
            onFinish();
        } else {
            mCountDownCount.setText("（" + second + "s）");
        }
    }

    private void sendBindSms(String mobile) {
        sending = true;
        Map<String, String> pamaraMap = new HashMap<>();
        pamaraMap.put("mobile", mobile);
        Map<String, String> map = new HashMap<>();
        map.putAll(pamaraMap);
        map.put("sign", AppUtils.signStringParams(pamaraMap));
        addDisposable(ApiClient.getInstance().sendBindingCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generalResponse -> {
                    LogUtils.logInfo("发送短信 绑定 - " + generalResponse.getMessage() + " - " + generalResponse.getCode());
                    sending = false;
                    if (generalResponse.isFlag() && generalResponse.getCode() == 20000) {
                        mCountDownCount.setVisibility(View.VISIBLE);
                        mSendAgain.setTextColor(getResources().getColor(R.color.verify_text));
                        mSendAgain.setEnabled(false);
                        CountdownHelper.startCountdownSeconds(60, this);
                    } else {
                        ToastUtils.showToast(generalResponse.getMessage());
                        // A message containing 已绑定 closes the screen, like the 已注册 case in
                        // sendRegisterSms.
                        if (generalResponse.getMessage().contains("已绑定")) {
                            finish();
                        }
                    }
                }, throwable -> {
                    sending = false;
                    LogUtils.logInfo(throwable.getMessage());
                }));
    }

    private void resetPassword(String code) {
        sending = true;
        Map<String, String> pamaraMap = new HashMap<>();
        // Verify requests name the number "phone", while the SMS sends use "mobile"; the password
        // is encrypted with CryptoUtils before signing, so the sign covers the encrypted form.
        pamaraMap.put("phone", mobile); // 手机号码
        pamaraMap.put("password", CryptoUtils.encrypt(password)); // 新密码
        pamaraMap.put("code", code); // 验证码
        Map<String, String> map = new HashMap<>();
        map.putAll(pamaraMap);
        map.put("sign", AppUtils.signStringParams(pamaraMap));
        addDisposable(ApiClient.getInstance().resetLoginPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringResponse -> {
                    LogUtils.logInfo("重置新密码 - " + stringResponse.getMessage() + " - " + stringResponse.getCode());
                    sending = false;
                    if (stringResponse.isFlag() && stringResponse.getCode() == 20000) {
                        Intent intent = new Intent(VerifyActivity.this, AccountLoginActivity.class);
                        // If an AccountLoginActivity is already in the task,
                        // FLAG_ACTIVITY_CLEAR_TOP finishes every activity above it, this one
                        // included; otherwise a new one is started on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        ToastUtils.showToast(getString(R.string.reset_password_success));
                    } else {
                        ToastUtils.showToast(stringResponse.getMessage());
                    }
                }, throwable -> {
                    sending = false;
                    LogUtils.logInfo(throwable.getMessage());
                }));
    }

    private void verifyAndRegister(String code) {
        sending = true;
        Map<String, String> pamaraMap = new HashMap<>();
        // Same parameters and signing as resetPassword, sent to registerByPhone instead.
        pamaraMap.put("phone", mobile);
        pamaraMap.put("password", CryptoUtils.encrypt(password));
        pamaraMap.put("code", code);
        Map<String, String> map = new HashMap<>();
        map.putAll(pamaraMap);
        map.put("sign", AppUtils.signStringParams(pamaraMap));
        addDisposable(ApiClient.getInstance().registerByPhone(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generalResponse -> {
                    LogUtils.logInfo("发送验证并注册 / 验证新密码 - " + generalResponse.getMessage() + " - " + generalResponse.getCode());
                    sending = false;
                    if (generalResponse.isFlag() && generalResponse.getCode() == 20000) {
                        Intent intent = new Intent(VerifyActivity.this, AccountLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Returns to login the same way as resetPassword, with the
                        // register_success toast.
                        startActivity(intent);
                        ToastUtils.showToast(getString(R.string.register_success));
                    } else {
                        ToastUtils.showToast(generalResponse.getMessage());
                    }
                }, throwable -> {
                    sending = false;
                    LogUtils.logInfo(throwable.getMessage());
                }));
    }

    private void bindPhone(String code) {
        sending = true;
        Map<String, String> pamaraMap = new HashMap<>();
        pamaraMap.put("memberCode", memberCode);
        pamaraMap.put("mobile", mobile);
        pamaraMap.put("code", code);
        pamaraMap.put("token", token);
        Map<String, String> map = new HashMap<>();
        map.putAll(pamaraMap);
        map.put("sign", AppUtils.signStringParams(pamaraMap));
        addDisposable(ApiClient.getInstance().bindMobile(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generalResponse -> {
                    LogUtils.logInfo("绑定手机号 - " + generalResponse.getMessage() + " - " + generalResponse.getCode());
                    sending = false;
                    if (generalResponse.isFlag() && generalResponse.getCode() == 20000) {
                        // is_binding is saved before either navigation, so it is set on both
                        // paths.
                        PrefsHelper.putBoolean("is_binding", true);
                        if (fromLogin) { // 从登录页面进来的，则跳转首页
                            // Opens MainActivity, posts "finish" so every EventBus subscriber
                            // handling it, such as SetNewPwdActivity, closes, then finishes this
                            // screen.
                            openActivity(MainActivity.class);
                            EventBus.getDefault().post(new MessageEvent("finish"));
                            finish();
                        } else { // 否则回到通讯录
                            // If a ContactsActivity is in the task, CLEAR_TOP finishes the screens
                            // above it, this one included.
                            Intent intent = new Intent(VerifyActivity.this, ContactsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            ToastUtils.showToast(getString(R.string.bind_mobile_success));
                        }
                    } else {
                        ToastUtils.showToast(generalResponse.getMessage());
                    }
                }, throwable -> {
                    sending = false;
                    LogUtils.logInfo(throwable.getMessage());
                }));
    }
}
