package com.teldelix.app.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced back-button bridge. It shares onClicked, which finishes the screen on the back id.
 */
class NameTagBackClickListener extends DebouncingOnClickListener {
  final NameTagActivity_ViewBinding binding;
  final NameTagActivity activity;

  NameTagBackClickListener(NameTagActivity_ViewBinding binding, NameTagActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClicked(view);
  }
}
