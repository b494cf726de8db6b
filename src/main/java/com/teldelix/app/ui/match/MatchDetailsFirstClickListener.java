/*
 * Passes each click to MatchDetailsActivity.onClicked after Butter Knife's
 * DebouncingOnClickListener has filtered rapid repeats; the binding and activity sit in final
 * fields set at construction.
 */
package com.teldelix.app.ui.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchDetailsFirstClickListener extends DebouncingOnClickListener {
  final MatchDetailsActivity_ViewBinding binding;
  final MatchDetailsActivity activity;

  MatchDetailsFirstClickListener(MatchDetailsActivity_ViewBinding binding,
      MatchDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
