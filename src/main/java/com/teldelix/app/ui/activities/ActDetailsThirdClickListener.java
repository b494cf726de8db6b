/*
 * Hands a click on a bound view to ActDetailsActivity.onClicked, but only after the debouncing
 * base class lets it through, so a rapid second tap is dropped.
 */
package com.teldelix.app.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActDetailsThirdClickListener extends DebouncingOnClickListener {
  final ActDetailsActivity_ViewBinding binding;
  final ActDetailsActivity activity;

  ActDetailsThirdClickListener(ActDetailsActivity_ViewBinding binding, ActDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
