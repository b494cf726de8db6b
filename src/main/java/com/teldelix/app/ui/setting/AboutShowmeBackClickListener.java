/*
 * After Butter Knife's debouncing filter, passes each click's view straight to the
 * AboutShowmeActivity it was built with, and the constructor also keeps the binding reference.
 */
package com.teldelix.app.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutShowmeBackClickListener extends DebouncingOnClickListener {
  final AboutShowmeActivity_ViewBinding binding;
  final AboutShowmeActivity activity;

  AboutShowmeBackClickListener(AboutShowmeActivity_ViewBinding binding, AboutShowmeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
