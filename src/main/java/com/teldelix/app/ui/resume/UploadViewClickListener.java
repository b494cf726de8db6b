/*
 * Forwards clicks to UploadResumeActivity.onClicked through ButterKnife's debouncing base class;
 * the view binding attaches it to the upload row, which opens the file picker.
 */
package com.teldelix.app.ui.resume;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadViewClickListener extends DebouncingOnClickListener {
    final UploadResumeActivity_ViewBinding binding;
    final UploadResumeActivity activity;

    UploadViewClickListener(UploadResumeActivity_ViewBinding binding, UploadResumeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
