/*
 * Wires LoginActivity's views from a root view. Each field is looked up by id and cast, and the
 * four clickable views get debounced click listeners. Those four views are also kept here so
 * unbind can remove the listeners after clearing every field it set, which is allowed only once.
 */
package com.teldelix.app.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewWxLogin;

  private View viewAccountLogin;

  private View viewAgreement;

  private View viewPolicy;

  /**
   * Lookups fail fast: findRequiredView and castView throw when the id is absent or the view has
   * the wrong type, naming the field and method in the message.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'mTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'mWxLoginButton' and method 'onClicked'");
    target.mWxLoginButton = Utils.castView(view, R.id.wx_login, "field 'mWxLoginButton'", LinearLayout.class);
    // unbind nulls the target's fields before removing listeners, so this separate reference is
    // what lets the wx_login listener be cleared.
    viewWxLogin = view;
    view.setOnClickListener(new LoginWxClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.account_login, "field 'mAccountLogin' and method 'onClicked'");
    target.mAccountLogin = Utils.castView(view, R.id.account_login, "field 'mAccountLogin'", TextView.class);
    viewAccountLogin = view;
    view.setOnClickListener(new LoginAccountClickListener(this, target));
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ProgressBar.class);
    target.mCheckBoxAgree = Utils.findRequiredViewAsType(source, R.id.checkbox_agree, "field 'mCheckBoxAgree'", CheckBox.class);
    target.mReadAgree = Utils.findRequiredViewAsType(source, R.id.read_agree, "field 'mReadAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreement, "field 'mAgreement' and method 'onClicked'");
    target.mAgreement = Utils.castView(view, R.id.agreement, "field 'mAgreement'", TextView.class);
    viewAgreement = view;
    view.setOnClickListener(new LoginAgreementClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.policy, "field 'mPolicy' and method 'onClicked'");
    target.mPolicy = Utils.castView(view, R.id.policy, "field 'mPolicy'", TextView.class);
    viewPolicy = view;
    view.setOnClickListener(new LoginPolicyClickListener(this, target));
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWxLoginButton = null;
    target.mAccountLogin = null;
    target.mLoadingView = null;
    target.mCheckBoxAgree = null;
    target.mReadAgree = null;
    target.mAgreement = null;
    target.mPolicy = null;

    // Removing the listeners releases the listener objects, which were built holding both this
    // binding and the activity.
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewAccountLogin.setOnClickListener(null);
    viewAccountLogin = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
  }
}
