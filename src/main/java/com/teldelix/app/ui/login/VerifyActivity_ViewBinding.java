/*
 * ButterKnife binding for VerifyActivity: the constructor fills the activity's six view fields
 * from source and attaches BackClickListener, SendAgainClickListener and NextClickListener to the
 * three clickable views, each forwarding to VerifyActivity.onClicked. The clickable views are kept
 * in fields so unbind can remove those listeners after clearing the activity's references; unbind
 * may run only once.
 */
package com.teldelix.app.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.editText.VerifyCodeView;

public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity target;

  private View viewBackToPrevious;
  private View viewSendAgain;
  private View viewVerifyNext;

  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'", ImageView.class);
    viewBackToPrevious = view;
    view.setOnClickListener(new BackClickListener(this, target));
    // findRequiredViewAsType finds and casts in one step for views that need no listener; a
    // missing or wrongly typed view throws IllegalStateException with the description.
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'mVerifyCode'", VerifyCodeView.class);
    target.mMoileNum = Utils.findRequiredViewAsType(source, R.id.moile_num, "field 'mMoileNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_again, "field 'mSendAgain' and method 'onClicked'");
    target.mSendAgain = Utils.castView(view, R.id.send_again, "field 'mSendAgain'", TextView.class);
    viewSendAgain = view;
    view.setOnClickListener(new SendAgainClickListener(this, target));
    target.mCountDownCount = Utils.findRequiredViewAsType(source, R.id.count_down_count, "field 'mCountDownCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_next, "field 'mVerifyNext' and method 'onClicked'");
    target.mVerifyNext = Utils.castView(view, R.id.verify_next, "field 'mVerifyNext'", TextView.class);
    viewVerifyNext = view;
    view.setOnClickListener(new NextClickListener(this, target));
  }

  @Override
  public void unbind() {
    VerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a repeated unbind throws instead of clearing
    // twice.
    this.target = null;

    target.mBackToPrevious = null;
    target.mVerifyCode = null;
    target.mMoileNum = null;
    target.mSendAgain = null;
    target.mCountDownCount = null;
    target.mVerifyNext = null;

    // Removing the listeners drops the objects holding this binding and the activity.
    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
    viewSendAgain.setOnClickListener(null);
    viewSendAgain = null;
    viewVerifyNext.setOnClickListener(null);
    viewVerifyNext = null;
  }
}
