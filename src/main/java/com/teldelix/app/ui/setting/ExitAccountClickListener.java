/*
 * Routes debounced clicks from the exit-account button to SettingActivity.onClicked, where the
 * stored login preferences are blanked and the login screen is opened.
 */
package com.teldelix.app.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitAccountClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  ExitAccountClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
