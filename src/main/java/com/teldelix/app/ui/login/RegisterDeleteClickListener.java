/*
 * Passes a click on the delete view to RegisterActivity.onClicked, which clears the fields by id.
 * DebouncingOnClickListener drops clicks that arrive in rapid succession.
 */
package com.teldelix.app.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterDeleteClickListener extends DebouncingOnClickListener {
  final RegisterActivity_ViewBinding binding;

  final RegisterActivity activity;

  RegisterDeleteClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClicked(p0);
  }
}
