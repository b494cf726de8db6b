/*
 * Butter Knife debouncing click listener that hands each click it lets through to
 * SingleChartsActivity.onClicked, passing along the clicked view.
 */
package com.teldelix.app.ui.charts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SingleChartsClickListener extends DebouncingOnClickListener {
  final SingleChartsActivity_ViewBinding binding;
  final SingleChartsActivity activity;

  SingleChartsClickListener(SingleChartsActivity_ViewBinding binding, SingleChartsActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
