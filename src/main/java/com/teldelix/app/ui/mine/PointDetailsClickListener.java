/*
 * Debounced click listener that passes the clicked view to PointDetailsActivity.onClicked once
 * DebouncingOnClickListener has let the click through, and keeps the binding as a field.
 */
package com.teldelix.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PointDetailsClickListener extends DebouncingOnClickListener {
  final PointDetailsActivity_ViewBinding binding;
  final PointDetailsActivity activity;

  PointDetailsClickListener(PointDetailsActivity_ViewBinding binding,
      PointDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClicked(p0);
  }
}
