/*
 * Copies the verify code view's content into VerifyActivity.code once input is complete.
 * Incomplete input does nothing, so code keeps its last completed value.
 */
package com.teldelix.app.ui.login;

import com.teldelix.app.view.editText.VerifyCodeView;

class VerifyActivityCodeListener implements VerifyCodeView.InputCompleteListener {
  final VerifyActivity activity;

  VerifyActivityCodeListener(VerifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInputComplete() {
    activity.code = activity.mVerifyCode.getEditContent();
  }

  @Override
  public void onInputIncomplete() {
  }
}
