/*
 * Starts a new user search when the soft keyboard's search action fires. It hides the keyboard,
 * resets the activity's page to 1 and searches for the activity's keyword field, which
 * FriendsSearchTextWatcher keeps in step with the typed text.
 */
package com.teldelix.app.ui.found;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.teldelix.app.util.AppUtils;

/**
 * Description: 搜索关键字 -软键盘监听事件
 */
class FriendsSearchEditorListener implements TextView.OnEditorActionListener {

    final FoundFriendsActivity activity;

    FriendsSearchEditorListener(FoundFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideKeyboard(activity, activity.mHotKeyword);

            activity.page = 1;
            activity.searchUsers(activity.page, activity.keyword);
            // Returning true marks the search action as handled; any other action returns false
            // for the editor's default handling.
            return true;
        }
        return false;
    }
}
