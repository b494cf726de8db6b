/*
 * Attached by VerifyActivity_ViewBinding to verify_next; VerifyActivity.onClicked then submits
 * code only when it is non-empty, choosing the request by verifyType.
 */
package com.teldelix.app.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
  final VerifyActivity_ViewBinding binding;

  final VerifyActivity activity;

  NextClickListener(VerifyActivity_ViewBinding binding, VerifyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
