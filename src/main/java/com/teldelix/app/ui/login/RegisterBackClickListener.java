package com.teldelix.app.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards back taps to RegisterActivity.onClicked, with debouncing against rapid repeat taps.
 */
class RegisterBackClickListener extends DebouncingOnClickListener {
  final RegisterActivity_ViewBinding binding;
  final RegisterActivity activity;

  RegisterBackClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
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
