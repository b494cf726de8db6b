/*
 * Calls the enroll activity's onClicked with the clicked view each time ButterKnife's debouncing
 * base class lets a click through to doClick.
 */
package com.teldelix.app.ui.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnrollClickListener4 extends DebouncingOnClickListener {
  final EnrollInActivity_ViewBinding binding;
  final  EnrollInActivity activity;

  EnrollClickListener4(EnrollInActivity_ViewBinding binding, EnrollInActivity activity) {
this.binding=binding;
this.activity=activity;
  }

  @Override
  public void doClick(View view) {
activity.onClicked(view);
  }
}
