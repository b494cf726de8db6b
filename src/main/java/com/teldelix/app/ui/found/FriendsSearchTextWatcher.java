package com.teldelix.app.ui.found;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Description: 搜索 EditText文本监听
 */
class FriendsSearchTextWatcher implements TextWatcher {
    final FoundFriendsActivity activity;
    /**
     * Time of the previous edit. It starts at 0, so the first edit always searches.
     */
    long lastInputTime;

    FriendsSearchTextWatcher(FoundFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {}

    @Override
    public void afterTextChanged(Editable s) {

        long now = System.currentTimeMillis();
        long elapsedTime = now - lastInputTime;
        lastInputTime = now;
        // Searches only when more than 200 ms passed since the previous edit. With edits at 1000
        // and 1150 ms, only the first searches and keyword keeps its text.
        if (elapsedTime > 200) {
            activity.keyword = s.toString();
            activity.page = 1;
            activity.searchUsers(activity.page, activity.keyword);
        }

    }
}
