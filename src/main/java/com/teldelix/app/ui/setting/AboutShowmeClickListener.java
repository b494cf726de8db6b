/*
 * Passes each debounced click to SettingActivity.onClicked, which chooses the action by the
 * clicked view's id; SettingActivity_ViewBinding attaches this instance to the about row.
 */
package com.teldelix.app.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutShowmeClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  AboutShowmeClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
