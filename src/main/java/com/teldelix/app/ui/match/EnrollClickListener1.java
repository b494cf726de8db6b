/*
 * Forwards a click to the enroll activity's onClicked with the clicked view, using ButterKnife's
 * DebouncingOnClickListener, which drops further clicks that arrive in quick succession.
 */
package com.teldelix.app.ui.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnrollClickListener1 extends DebouncingOnClickListener {
      final EnrollInActivity_ViewBinding binding;
      final  EnrollInActivity activity;

    EnrollClickListener1(EnrollInActivity_ViewBinding binding, EnrollInActivity activity) {
          this.binding=binding;
          this.activity=activity;
      }

      @Override
      public void doClick(View view) {
          activity.onClicked(view);
      }
  }
