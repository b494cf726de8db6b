/*
 * Connects the back view bound by InterviewActivity_ViewBinding to InterviewActivity.onClicked.
 * ButterKnife's debouncing base class drops rapid repeat taps, so finish is requested once per
 * accepted tap.
 */
package com.teldelix.app.ui.resume;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InterviewBackClickListener extends DebouncingOnClickListener {
    final InterviewActivity_ViewBinding binding;
    final InterviewActivity activity;

    InterviewBackClickListener(InterviewActivity_ViewBinding binding, InterviewActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
