package com.teldelix.app.ui.charts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click on the back view to ChartTypeActivity.onClicked; the binding
 * reference is stored but not read in this class.
 */
class ChartTypeClickListener extends DebouncingOnClickListener {
    final ChartTypeActivity_ViewBinding binding;
    final ChartTypeActivity activity;

    ChartTypeClickListener(ChartTypeActivity_ViewBinding binding, ChartTypeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Runs only for clicks that DebouncingOnClickListener lets through; taps arriving before it
     * re-enables never reach onClicked.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClicked(view);
    }
}
