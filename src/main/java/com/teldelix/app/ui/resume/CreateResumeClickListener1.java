/*
 * Adapts ButterKnife's debouncing click listener for the video view bound in
 * CreateResumeActivity_ViewBinding: rapid repeat clicks are dropped, and each accepted click is
 * passed with its view to the activity's onClicked.
 */
package com.teldelix.app.ui.resume;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateResumeClickListener1 extends DebouncingOnClickListener {
    final CreateResumeActivity_ViewBinding binding;
    final CreateResumeActivity activity;

    CreateResumeClickListener1(CreateResumeActivity_ViewBinding binding, CreateResumeActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
