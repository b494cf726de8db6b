/*
 * Forwards debounced clicks to InterviewDetailsActivity.onClicked, which finishes the screen for
 * the back view and opens the device list for the devices view. The base class drops rapid repeat
 * taps.
 */
package com.teldelix.app.ui.resume;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InterviewDetailsClickListener extends DebouncingOnClickListener {
    final InterviewDetailsActivity_ViewBinding binding;
    final InterviewDetailsActivity activity;

    InterviewDetailsClickListener(InterviewDetailsActivity_ViewBinding binding, InterviewDetailsActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
