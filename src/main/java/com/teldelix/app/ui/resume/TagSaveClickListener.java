/*
 * Debounced listener on the save view that forwards to AddTagActivity.onClicked, which returns the
 * tag list and closes the screen.
 */
package com.teldelix.app.ui.resume;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TagSaveClickListener extends DebouncingOnClickListener {
  final AddTagActivity_ViewBinding binding;

  final AddTagActivity activity;

  TagSaveClickListener(AddTagActivity_ViewBinding binding, AddTagActivity activity) {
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
