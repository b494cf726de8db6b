/*
 * Forwards the clicked view to SetNewPwdActivity.onClicked. Being a DebouncingOnClickListener, it
 * ignores a second click that arrives right after the first.
 */
package com.teldelix.app.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetNewPwdSecondClickListener extends DebouncingOnClickListener {
  final SetNewPwdActivity_ViewBinding binding;

  final SetNewPwdActivity activity;

  SetNewPwdSecondClickListener(SetNewPwdActivity_ViewBinding binding, SetNewPwdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClicked(p0);
  }
}
