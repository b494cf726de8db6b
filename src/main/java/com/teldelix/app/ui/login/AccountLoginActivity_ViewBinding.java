package com.teldelix.app.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * Wires AccountLoginActivity's views; the three buttons forward to onClicked.
 */
public class AccountLoginActivity_ViewBinding implements Unbinder {
  private AccountLoginActivity target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can still clear their
   * listeners after the fields are nulled.
   */
  private View viewLoginBtn;

  private View viewRegister;

  private View viewForgotPwd;

  /**
   * Each lookup throws IllegalStateException naming the field if the id is missing. castView
   * likewise throws if the view is not a TextView.
   */
  public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mAccountEdit = Utils.findRequiredViewAsType(source, R.id.login_account_account, "field 'mAccountEdit'", EditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.login_account_password, "field 'mPasswordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_account_btn, "field 'mLoginBtn' and method 'onClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.login_account_btn, "field 'mLoginBtn'", TextView.class);
    viewLoginBtn = view;
    view.setOnClickListener(new AccountLoginClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.login_btn_register, "field 'mRegister' and method 'onClicked'");
    target.mRegister = Utils.castView(view, R.id.login_btn_register, "field 'mRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new AccountLoginClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.login_forgot_pwd, "field 'mForgotPwd' and method 'onClicked'");
    target.mForgotPwd = Utils.castView(view, R.id.login_forgot_pwd, "field 'mForgotPwd'", TextView.class);
    viewForgotPwd = view;
    view.setOnClickListener(new AccountLoginClickListener3(this, target));
  }

  @Override
  public void unbind() {
    AccountLoginActivity target = this.target;
    // A second unbind fails rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountEdit = null;
    target.mPasswordEdit = null;
    target.mLoginBtn = null;
    target.mRegister = null;
    target.mForgotPwd = null;

    // Clearing each listener stops taps from reaching the activity after unbind.
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForgotPwd.setOnClickListener(null);
    viewForgotPwd = null;
  }
}
