/*
 * Hands every click to MatchDetailsActivity.onClicked, with Butter Knife's
 * DebouncingOnClickListener filtering rapid repeat clicks first; the binding and activity are
 * fixed at construction.
 */
package com.teldelix.app.ui.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchDetailsSecondClickListener extends DebouncingOnClickListener {
  final MatchDetailsActivity_ViewBinding binding;
  final MatchDetailsActivity activity;

  MatchDetailsSecondClickListener(MatchDetailsActivity_ViewBinding binding,
      MatchDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
