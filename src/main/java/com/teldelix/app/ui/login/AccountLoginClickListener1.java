/*
 * Click listener that passes each click surviving ButterKnife's DebouncingOnClickListener check on
 * to AccountLoginActivity.onClicked, handing over the clicked view unchanged.
 */
package com.teldelix.app.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountLoginClickListener1 extends DebouncingOnClickListener {
  final AccountLoginActivity_ViewBinding binding;

  final AccountLoginActivity activity;

  AccountLoginClickListener1(AccountLoginActivity_ViewBinding binding, AccountLoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
