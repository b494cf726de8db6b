/*
 * Handles the keyboard's search action on the keyword box. It moves focus to the list and hides
 * the keyboard. Then it either restores the stored city list when the keyword is empty, or starts
 * a geocode search behind a loading view.
 */
package com.teldelix.app.ui.device;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.StringUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final NewDevicesListActivity activity;

    SearchEditorActionListener(NewDevicesListActivity ac) {
        this.activity = ac;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            activity.mRecyclerView.requestFocus();

            AppUtils.hideKeyboard(activity, activity.mHotKeyword);

            if (StringUtils.isEmpty(activity.keyword)) {
                activity.restoreCityList();
            } else {
                AppUtils.hideView(activity.mRecyclerView);
                activity.mStateView.showLoading();

                activity.searchByKeyword(activity.keyword);
            }

            // Returning true consumes the search action; other actions return false so the
            // editor's default handling still runs.
            return true;
        }

        return false;
    }
}
