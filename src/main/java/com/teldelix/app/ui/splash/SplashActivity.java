/*
 * Runs the launch screen: it creates the app's working directories, then tries to sign in
 * automatically with credentials saved in PrefsHelper, trying phone and password first, then the
 * WeChat unionid, nickname and head image. When neither set is complete it waits splashDelay and
 * opens LoginActivity. Each login request runs on the io scheduler and reports back on the main
 * thread. Success stores the returned member code and token and opens MainActivity; a rejected
 * login opens LoginActivity after a shortened delay, and a request error opens it at once.
 * Subscriptions are registered through addDisposable.
 */
package com.teldelix.app.ui.splash;

import io.reactivex.schedulers.Schedulers;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.ui.login.LoginActivity;
import com.teldelix.app.ui.main.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {
    /**
     * Base wait in milliseconds before leaving the splash screen; the rejected-login paths shorten
     * it, e.g. 2000 - 1200 = 800 ms for the phone login and 2000 - 1000 = 1000 ms for the WeChat
     * login.
     */
    private final long splashDelay = 2000;
    /**
     * Posts the delayed navigation; it is created in initData and set to null in onDestroy, and
     * initEvents and both login callbacks post to it.
     */
    private Handler handler;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void reloadOnResume() {
    }

    @Override
    protected void onNoNetwork() {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initEvents() {
        // The directories are created before any branch below runs, whichever login path is taken.
        createAppDirectories();
        // Phone credentials take priority: the WeChat branch is tried only when the mobile number
        // or the password is empty, and it needs all three WeChat values to be non-empty.
        if (!StringUtils.isEmpty(PrefsHelper.getString("mobile_num")) && !StringUtils.isEmpty(PrefsHelper.getString("password"))) {
            String mobile = PrefsHelper.getString("mobile_num");
            String password = PrefsHelper.getString("password");
            loginWithPhone(mobile, password);
        } else if (!StringUtils.isEmpty(PrefsHelper.getString("unionid")) && !StringUtils.isEmpty(PrefsHelper.getString("nickname")) && !StringUtils.isEmpty(PrefsHelper.getString("headimgurl"))) {
            String unionId = PrefsHelper.getString("unionid");
            String nickName = PrefsHelper.getString("nickname");
            String headImg = PrefsHelper.getString("headimgurl");
            loginWithWechat(nickName, headImg, unionId);
        } else {
            // No complete saved credentials: wait the full 2000 ms, then open the login screen and
            // finish this activity.
            handler.postDelayed(() -> {
                openActivity(LoginActivity.class);
                finish();
            }, splashDelay);
        }
    }

    @Override
    protected void initData() {
        handler = new Handler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    /**
     * 创建app的必要文件夹
     */
    private void createAppDirectories() {
        File cacheDir = new File(AppConfig.CACHE_PATH);
        File dataDir = new File(AppConfig.DATA_PATH);
        File logDir = new File(AppConfig.LOG_PATH);
        File imgDir = new File(AppConfig.IMAGE_PATH);
        File saveDir = new File(AppConfig.SAVE_PATH);
        File tempDir = new File(AppConfig.TEMP_PATH);
        // Each directory is created with mkdirs only when it is missing, so missing parents are
        // created as well and existing directories are left as they are.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        if (!imgDir.exists()) {
            imgDir.mkdirs();
        }
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
    }

    /**
     * 微信登录
     *
     * @param headImg 头像地址
     * @param name    名称
     * @param unionId 微信unionid
     */
    private void loginWithWechat(String name, String headImg, String unionId) {
        // Only unionid and photoUrl are in the map that is signed; nickName, registrationID and
        // the sign itself are added afterwards to the copy, so they are sent but not part of the
        // signed input.
        Map<String, String> params = new HashMap<>();
        params.put("unionid", unionId);
        params.put("photoUrl", headImg);
        Map<String, String> paramsRequest = new HashMap<>();
        paramsRequest.putAll(params);
        String sign = AppUtils.signStringParams(params);
        paramsRequest.put("nickName", name);
        paramsRequest.put("registrationID", JPushInterface.getRegistrationID(this));
        paramsRequest.put("sign", sign);
        requestWechatLogin(paramsRequest);
    }

    /**
     * 手机号登录
     *
     * @param mobile   手机号
     * @param password the saved password digest, sent as it is
     */
    private void loginWithPhone(String mobile, String password) {
        // The signature is computed over phone and password only; registrationID and sign are
        // added to the copy that is actually sent.
        Map<String, String> params = new HashMap<>();
        params.put("phone", mobile);
        params.put("password", password);
        Map<String, String> paramsRequest = new HashMap<>();
        paramsRequest.putAll(params);
        String sign = AppUtils.signStringParams(params);
        paramsRequest.put("registrationID", JPushInterface.getRegistrationID(this));
        paramsRequest.put("sign", sign);
        requestCachedLogin(paramsRequest);
    }

    private void requestCachedLogin(Map<String, String> params) {
        // The network call runs on the io scheduler while the callbacks run on the main thread,
        // where they start activities and show toasts.
        addDisposable(ApiClient.getInstance().loginByMobile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpResult -> {
                    LogUtils.logInfo("缓存登录 = " + httpResult.getMessage() + " - " + httpResult.getCode());
                    // Success needs both code 20000 and flag true. The phone path then stores the
                    // profile fields from the response and sets is_binding to true
                    // unconditionally.
                    if (httpResult.getCode() == 20000 && httpResult.isFlag()) {
                        //登录成功
                        //保存用户数据
                        PrefsHelper.putString("memberCode", httpResult.getData().getMemberCode());
                        PrefsHelper.putString("token", httpResult.getData().getToken());
                        PrefsHelper.putString("headimgurl", httpResult.getData().getPhotoUrl());
                        PrefsHelper.putString("nickname", httpResult.getData().getNickName());
                        PrefsHelper.putString("unionid", httpResult.getData().getUnionid());
                        PrefsHelper.putBoolean("is_binding", true);
                        openActivity(MainActivity.class);
                        finish();
                    } else {
                        LogUtils.logInfo(httpResult.getMessage());
                        // Rejected phone login: open the login screen after 800 ms; this branch
                        // does not call finish.
                        handler.postDelayed(() -> {
                            openActivity(LoginActivity.class);
                        }, splashDelay - 1200);
                    }
                }, throwable -> {
                    // Any error from the request shows the login_http_error toast and goes to the
                    // login screen at once, without a delay.
                    LogUtils.logThrowable(throwable);
                    ToastUtils.showToast(getString(R.string.login_http_error));
                    openActivity(LoginActivity.class);
                    finish();
                }));

    }

    private void requestWechatLogin(Map<String, String> params) {
        addDisposable(ApiClient.getInstance().login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpResult -> {
                    LogUtils.logInfo("wechat登录" + httpResult.getCode() + httpResult.getMessage());
                    // Same success test as the phone path, but only memberCode, token and the
                    // binding state from the response are stored.
                    if (httpResult.isFlag() && httpResult.getCode() == 20000) {
                        //登录成功
                        // 保存数据
                        PrefsHelper.putString("memberCode", httpResult.getData().getMemberCode());
                        PrefsHelper.putString("token", httpResult.getData().getToken());
                        PrefsHelper.putBoolean("is_binding", httpResult.getData().isBinding());
                        openActivity(MainActivity.class);
                        finish();
                    } else {
                        LogUtils.logInfo(httpResult.getMessage());
                        // Rejected WeChat login: open the login screen after 1000 ms.
                        handler.postDelayed(() -> {
                            openActivity(LoginActivity.class);
                        }, splashDelay - 1000);
                    }
                }, throwable -> {
                    // Request error: go to the login screen at once; unlike the phone path, no
                    // toast is shown.
                    LogUtils.logThrowable(throwable);
                    openActivity(LoginActivity.class);
                    finish();
                }));
    }
}
