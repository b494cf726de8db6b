/*
 * Binds RegisterActivity's fields by id and wires click listeners on back, delete and
 * register_btn. The agreement and policy views are bound as fields but get no listener here. The
 * three clickable views are kept so unbind can clear their listeners after nulling every bound
 * field.
 */
package com.teldelix.app.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewBack;

  private View viewDelete;

  private View viewRegister;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the named type, with the field
    // name in the message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.back, "field 'mBackToPrevious'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new RegisterBackClickListener(this, target));
    target.mAccountEdit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'mAccountEdit'", EditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'mPasswordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onClicked'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new RegisterDeleteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'mRegisterBtn' and method 'onClicked'");
    target.mRegisterBtn = Utils.castView(view, R.id.register_btn, "field 'mRegisterBtn'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new RegisterSubmitClickListener(this, target));
    target.mCheckBoxAgree = Utils.findRequiredViewAsType(source, R.id.checkbox_agree, "field 'mCheckBoxAgree'", CheckBox.class);
    target.mReadAgree = Utils.findRequiredViewAsType(source, R.id.read_agree, "field 'mReadAgree'", TextView.class);
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'mAgreement'", TextView.class);
    target.mPolicy = Utils.findRequiredViewAsType(source, R.id.policy, "field 'mPolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackToPrevious = null;
    target.mAccountEdit = null;
    target.mPasswordEdit = null;
    target.mDelete = null;
    target.mRegisterBtn = null;
    target.mCheckBoxAgree = null;
    target.mReadAgree = null;
    target.mAgreement = null;
    target.mPolicy = null;

    // Listeners are removed through the views kept in this binding, because the target's fields
    // are already null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
