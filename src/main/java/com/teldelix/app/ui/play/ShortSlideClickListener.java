/*
 * Sends each click that ButterKnife's debouncing base lets through, skipping ones arriving before
 * an earlier click's frame completes, to ShortSlidePlayerActivity.onClicked with the clicked view.
 */
package com.teldelix.app.ui.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShortSlideClickListener extends DebouncingOnClickListener {

    final ShortSlidePlayerActivity_ViewBinding binding;
    final ShortSlidePlayerActivity activity;

    ShortSlideClickListener(ShortSlidePlayerActivity_ViewBinding binding, ShortSlidePlayerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
