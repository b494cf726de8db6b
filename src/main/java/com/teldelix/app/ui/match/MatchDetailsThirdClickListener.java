/*
 * Routes each click to MatchDetailsActivity.onClicked once Butter Knife's
 * DebouncingOnClickListener has filtered rapid repeats; binding and activity are final fields set
 * at construction.
 */
package com.teldelix.app.ui.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchDetailsThirdClickListener extends DebouncingOnClickListener {
  final MatchDetailsActivity_ViewBinding binding;
  final MatchDetailsActivity activity;

  MatchDetailsThirdClickListener(MatchDetailsActivity_ViewBinding binding,
      MatchDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
