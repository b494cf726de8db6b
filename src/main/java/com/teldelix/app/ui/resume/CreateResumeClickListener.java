/*
 * Debounced click listener that forwards taps to CreateResumeActivity.onClicked, which branches on
 * the view's id.
 */
package com.teldelix.app.ui.resume;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateResumeClickListener extends DebouncingOnClickListener {
  final CreateResumeActivity_ViewBinding binding;

  final CreateResumeActivity activity;

  CreateResumeClickListener(CreateResumeActivity_ViewBinding binding,
      CreateResumeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Reached only for clicks the debouncing base class lets through.
   */
  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
