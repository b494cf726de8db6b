package com.teldelix.app.ui.resume;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to PreViewActivity.onClicked. The ButterKnife base class ignores a click that
 * follows another too quickly.
 */
class PreViewClickListener extends DebouncingOnClickListener {
    final PreViewActivity_ViewBinding binding;
    final PreViewActivity activity;

    PreViewClickListener(PreViewActivity_ViewBinding preViewActivity_ViewBinding, PreViewActivity preViewActivity) {
        this.binding = preViewActivity_ViewBinding;
        this.activity = preViewActivity;
    }

    @Override
    public void doClick(View p) {
        this.activity.onClicked(p);
    }
}
