package com.teldelix.app.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the WeChat login button to LoginActivity.onClicked, with debouncing.
 */
class LoginWxClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  LoginWxClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Called only for taps the debouncing base class lets through; the tapped view goes on to
   * onClicked.
   */
  @Override
  public void doClick(View p0) {
    activity.onClicked(p0);
  }
}
