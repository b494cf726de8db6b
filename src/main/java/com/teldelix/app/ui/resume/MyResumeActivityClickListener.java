package com.teldelix.app.ui.resume;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click on the back view to MyResumeActivity.onClicked, which switches on the
 * view id.
 */
class MyResumeActivityClickListener extends DebouncingOnClickListener {
  final MyResumeActivity_ViewBinding binding;
  final MyResumeActivity activity;

  MyResumeActivityClickListener(MyResumeActivity_ViewBinding binding, MyResumeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Forwards the view unchanged; onClicked decides by its id. Taps repeated in quick succession
    // are dropped by the debouncing base.
    this.activity.onClicked(view);
  }
}
