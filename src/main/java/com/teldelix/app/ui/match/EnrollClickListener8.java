/*
 * Calls the enroll activity's onClicked for a click on its view; ButterKnife's
 * DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
 */
package com.teldelix.app.ui.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnrollClickListener8 extends DebouncingOnClickListener {
  final EnrollInActivity_ViewBinding binding;
  final  EnrollInActivity activity;

  EnrollClickListener8(EnrollInActivity_ViewBinding binding, EnrollInActivity activity) {
this.binding=binding;
this.activity=activity;
  }

  @Override
  public void doClick(View view) {
activity.onClicked(view);
  }
}
