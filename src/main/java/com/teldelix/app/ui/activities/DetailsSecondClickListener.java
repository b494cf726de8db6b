/*
 * Hands a click on a bound view to DetailsSecondActivity.onClicked, but only after the debouncing
 * base class lets it through, so a rapid second tap is dropped.
 */
package com.teldelix.app.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailsSecondClickListener extends DebouncingOnClickListener {
  final DetailsSecondActivity_ViewBinding binding;
  final DetailsSecondActivity activity;

  DetailsSecondClickListener(DetailsSecondActivity_ViewBinding binding, DetailsSecondActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
