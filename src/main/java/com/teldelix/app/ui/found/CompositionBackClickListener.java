/*
 * Forwards taps on the composition screen's back view to FoundCompositionActivity.onClicked. The
 * ButterKnife base class calls doClick only for taps it does not drop as repeats, and the binding
 * is stored alongside the activity.
 */
package com.teldelix.app.ui.found;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced back-button listener that forwards each click to the activity's onClicked.
 */
class CompositionBackClickListener extends DebouncingOnClickListener {
    final FoundCompositionActivity_ViewBinding binding;
    final FoundCompositionActivity activity;

    CompositionBackClickListener(FoundCompositionActivity_ViewBinding binding, FoundCompositionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
