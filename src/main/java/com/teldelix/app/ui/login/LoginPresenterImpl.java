package com.teldelix.app.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.teldelix.app.MyApplication;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.standin.WeChatSignIn;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Login presenter: sends the WeChat authorisation request and, once the WeChat user is known,
 * logs in through /login/appLogin (ApiClient.login), as SplashActivity does for a cached
 * WeChat user.
 */
public class LoginPresenterImpl implements LoginPresenter {

    private LoginView view;
    private CompositeDisposable disposables;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
        // The view stores the presenter and starts it.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // made after detach.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        if (view != null) {
            view.showLoading(false);
        }
    }

    @Override
    public void detach() {
        if (disposables != null) {
            disposables.dispose();
        }
        // The request callbacks check for a null view, so a late result after detach changes
        // nothing on screen.
        view = null;
    }

    @Override
    public void requestWxAuth() {
        // WeChat is not rebuilt: the request goes to its sign-in stand-in, which answers through
        // LoginActivity.onNewIntent as the WeChat entry screen would.
        if (MyApplication.wxApi == null || !WeChatSignIn.isWXAppInstalled()) {
            // LoginActivity.showLoginFailure tells the user that WeChat is not installed.
            if (view != null) {
                view.showLoginFailure();
            }
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the user's profile as well, so nickname, avatar and unionid can
        // be read.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        WeChatSignIn.sendReq(MyApplication.getInstance(), req, LoginActivity.class);
    }

    @Override
    public void wxLogin(String nickname, String headImgUrl, String unionId) {
        // A null or empty unionid sends no request.
        if (StringUtils.isEmpty(unionId)) {
            if (view != null) {
                view.showMessage("unionid missing");
            }
            return;
        }
        // Signed over unionid and photoUrl only, as the splash screen's WeChat login does.
        Map<String, String> params = new HashMap<>();
        params.put("unionid", unionId);
        params.put("photoUrl", headImgUrl == null ? "" : headImgUrl);
        // nickName and registrationID go into the copy after the sign is taken, so they are sent
        // unsigned.
        Map<String, String> request = new HashMap<>(params);
        request.put("nickName", nickname == null ? "" : nickname);
        request.put("registrationID", JPushInterface.getRegistrationID(MyApplication.getInstance()));
        request.put("sign", AppUtils.signStringParams(params));
        if (view != null) {
            view.showLoading(true);
        }
        // Recreated here too, so a login called after detach without start still runs.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(ApiClient.getInstance().login(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpResult -> {
                    LogUtils.logInfo("wechat login " + httpResult.getCode() + " " + httpResult.getMessage());
                    // Once the view is gone, nothing is stored and nothing is shown.
                    if (view == null) {
                        return;
                    }
                    view.showLoading(false);
                    if (httpResult.isFlag() && httpResult.getCode() == 20000 && httpResult.getData() != null) {
                        PrefsHelper.putString("memberCode", httpResult.getData().getMemberCode());
                        PrefsHelper.putString("token", httpResult.getData().getToken());
                        // Unlike the phone login, is_binding comes from the server's answer.
                        PrefsHelper.putBoolean("is_binding", httpResult.getData().isBinding());
                        view.navigateAfterLogin();
                    } else {
                        view.showMessage(httpResult.getMessage());
                    }
                }, throwable -> {
                    LogUtils.logThrowable(throwable);
                    if (view != null) {
                        view.showLoading(false);
                        view.showMessage(throwable.getMessage());
                    }
                }));
    }

    /**
     * A WeChat answer handed back as an activity result (same extras as the onNewIntent path)
     * continues to the login.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked. Any RESULT_OK with a non-empty unionid extra starts the
        // login, and anything else is dropped silently.
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Bundle extras = data.getExtras();
        String unionId = extras.getString("unionid");
        if (!StringUtils.isEmpty(unionId)) {
            wxLogin(extras.getString("nickname"), extras.getString("headimgurl"), unionId);
        }
    }
}
