/*
 * Calls the result activity's onClicked with the clicked view once ButterKnife's debounce lets a
 * click through; the binding reference is stored but not used.
 */
package com.teldelix.app.ui.mine.customBackg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExamineResultClickListener extends DebouncingOnClickListener {
    final ExamineResultActivity_ViewBinding binding;
    final ExamineResultActivity activity;

    ExamineResultClickListener(ExamineResultActivity_ViewBinding binding, ExamineResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
