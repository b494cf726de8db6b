/*
 * Forwards clicks that DebouncingOnClickListener does not filter out to
 * PointRolesActivity.onClicked, passing the clicked view so that method can branch on its id.
 */
package com.teldelix.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PointRolesClickListener extends DebouncingOnClickListener {
  final PointRolesActivity_ViewBinding binding;
  final PointRolesActivity activity;

  PointRolesClickListener(PointRolesActivity_ViewBinding binding,
      PointRolesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClicked(p0);
  }
}
