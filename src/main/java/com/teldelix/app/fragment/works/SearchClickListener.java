/*
 * Forwards a debounced click on the search tab to WorksFragment.onClicked.
 * WorksFragment_ViewBinding attaches it to that view and removes it again in unbind.
 */
package com.teldelix.app.fragment.works;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
    final WorksFragment_ViewBinding binding;
    final WorksFragment fragment;

    SearchClickListener(WorksFragment_ViewBinding binding, WorksFragment target) {
        this.binding = binding;
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicked(view);
    }
}
