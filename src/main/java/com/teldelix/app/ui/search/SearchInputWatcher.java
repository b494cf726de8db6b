/*
 * Keeps the search screen in step with the search field after each edit: it shows or hides the
 * clear button, the suggestion list and the first layout, and asks the activity's presenter for
 * suggestions.
 */
package com.teldelix.app.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchInputWatcher implements TextWatcher {

	private final SearchActivity activity;

	SearchInputWatcher(SearchActivity activity){
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Empty text returns early, so no suggestion request is ever sent for an empty query.
		if (s.length() == 0) {
			if (activity.mContentDelete.getVisibility()== View.VISIBLE) {
				activity.mContentDelete.setVisibility(View.GONE);
			}

			if (activity.mTipsRecyclerView.getVisibility()== View.VISIBLE) {
				activity.mTipsRecyclerView.setVisibility(View.GONE);
			}

			activity.mFirstLayout.setVisibility(View.VISIBLE);
			return;
		}
		
		if (activity.mContentDelete.getVisibility()== View.GONE) {
			activity.mContentDelete.setVisibility(View.VISIBLE);
		}

		// Suggestions are requested only while the field has focus, so text set without focus
		// changes visibility but sends no request.
		if (activity.mSearchContent.hasFocus()) {
			activity.presenter.getSearchTips(10, s.toString());
		}
	}
}
