/*
 * Keeps the binding and activity it is built with and passes each debounced click to onClicked,
 * which acts on the view's id.
 */
package com.teldelix.app.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click bridge that forwards to NameTagActivity.onClicked.
 */
class NameTagClickListener extends DebouncingOnClickListener {
  final NameTagActivity_ViewBinding binding;
  final NameTagActivity activity;

  NameTagClickListener(NameTagActivity_ViewBinding binding, NameTagActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClicked(view);
  }
}
