package com.teldelix.app.ui.login;

import android.content.Intent;

/**
 * Login actions driven by LoginActivity: WeChat authorisation and the login that follows it.
 */
public interface LoginPresenter {

    /**
     * Makes the presenter usable again after detach and hides the loading indicator.
     */
    void start();

    /** Drops the view and cancels requests still running. */
    void detach();

    /** Asks the WeChat app for an authorisation; its answer comes back to LoginActivity.onNewIntent. */
    void requestWxAuth();

    /** Logs in with the WeChat user's nickname, avatar and unionid. */
    void wxLogin(String nickname, String headImgUrl, String unionId);

    /**
     * Continues to the login when a WeChat answer arrives as an activity result.
     */
    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
