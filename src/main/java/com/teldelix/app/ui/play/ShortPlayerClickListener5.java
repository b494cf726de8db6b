/*
 * Debounced click listener that passes the clicked view to ShortPlayerActivity.onClicked, keeping
 * a reference to the binding that created it.
 */
package com.teldelix.app.ui.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShortPlayerClickListener5 extends DebouncingOnClickListener {
  final ShortPlayerActivity_ViewBinding binding;

  final ShortPlayerActivity activity;

  ShortPlayerClickListener5(ShortPlayerActivity_ViewBinding binding, ShortPlayerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The base class calls this only for clicks that pass its debounce, and the view is forwarded so
   * the activity can tell which one was tapped.
   */
  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
