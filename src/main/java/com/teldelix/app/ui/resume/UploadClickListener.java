/*
 * Forwards clicks to UploadResumeActivity.onClicked through ButterKnife's debouncing base class;
 * the view binding attaches it to the back button, so onClicked's llBackToPrevious branch handles
 * it.
 */
package com.teldelix.app.ui.resume;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadClickListener extends DebouncingOnClickListener {
    final UploadResumeActivity_ViewBinding binding;
    final UploadResumeActivity activity;

    UploadClickListener(UploadResumeActivity_ViewBinding binding, UploadResumeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
