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
    /** Searches the stored keyword from page 1, at once or after a burst of quick edits. */
    final Runnable searchLater;

    FriendsSearchTextWatcher(FoundFriendsActivity activity) {
        this.activity = activity;
        searchLater = () -> {
            activity.page = 1;
            activity.searchUsers(activity.page, activity.keyword);
        };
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
        // An edit more than 200 ms after the previous one searches at once. A quicker edit is
        // searched 200 ms later unless another edit comes first, so the final text is searched.
        activity.keyword = s.toString();
        activity.mHotKeyword.removeCallbacks(searchLater);
        if (elapsedTime > 200) {
            searchLater.run();
        } else {
            activity.mHotKeyword.postDelayed(searchLater, 200);
        }

    }
}
