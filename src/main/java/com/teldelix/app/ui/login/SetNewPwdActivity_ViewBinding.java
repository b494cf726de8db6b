/*
 * ButterKnife binding for SetNewPwdActivity: the constructor looks up each required view in
 * source, stores it in the activity's field, and gives the three clickable views their own
 * listener objects. Those three views are also kept here, because unbind must detach their
 * listeners after nulling the activity's fields. unbind works once; a second call throws.
 */
package com.teldelix.app.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class SetNewPwdActivity_ViewBinding implements Unbinder {
  private SetNewPwdActivity target;

  private View viewBackToPrevious;
  private View viewDelete;
  private View viewNextBtn;

  public SetNewPwdActivity_ViewBinding(final SetNewPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the given description if the id is
    // absent from source, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    // castView checks the type and reports a wrong view class with the same description instead of
    // a bare ClassCastException.
    target.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'", ImageView.class);
    viewBackToPrevious = view;
    view.setOnClickListener(new SetNewPwdFirstClickListener(this, target));
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAccountEdit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'mAccountEdit'", EditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'mPasswordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onClicked'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new SetNewPwdSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onClicked'");
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", TextView.class);
    viewNextBtn = view;
    view.setOnClickListener(new SetNewPwdThirdClickListener(this, target));
    target.mAgreementView = Utils.findRequiredViewAsType(source, R.id.agreement_view, "field 'mAgreementView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetNewPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.mBackToPrevious = null;
    target.mTitle = null;
    target.mAccountEdit = null;
    target.mPasswordEdit = null;
    target.mDelete = null;
    target.mNextBtn = null;
    target.mAgreementView = null;

    // Removing the listeners detaches the objects that were constructed with this binding and the
    // activity.
    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
  }
}
