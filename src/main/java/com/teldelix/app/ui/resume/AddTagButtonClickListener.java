/*
 * Debounced listener on the add-tag view that forwards to AddTagActivity.onClicked, which opens
 * tag input while fewer than five tags exist.
 */
package com.teldelix.app.ui.resume;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddTagButtonClickListener extends DebouncingOnClickListener {
  final AddTagActivity_ViewBinding binding;

  final AddTagActivity activity;

  AddTagButtonClickListener(AddTagActivity_ViewBinding binding, AddTagActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Called only for clicks that pass the base class debounce.
   */
  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
