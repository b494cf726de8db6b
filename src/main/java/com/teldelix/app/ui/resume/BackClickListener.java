/*
 * Forwards clicks on the title bar's back button to ResumeListActivity.onClicked, with the
 * butterknife debouncing base class dropping rapid repeat clicks.
 */
package com.teldelix.app.ui.resume;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final ResumeListActivity_ViewBinding binding;
  final ResumeListActivity activity;

  BackClickListener(ResumeListActivity_ViewBinding binding, ResumeListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClicked(view);
  }
}
