package com.teldelix.app.ui.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks of the bound view to the fans news activity.
 */
class FansNewsClickListener extends DebouncingOnClickListener {
  final FansNewsActivity_ViewBinding binding;
  final FansNewsActivity activity;

  FansNewsClickListener(FansNewsActivity_ViewBinding binding, FansNewsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Every click on a bound view goes to one handler. The activity tells the views apart by the
    // view passed in.
    activity.onClicked(view);
  }
}
