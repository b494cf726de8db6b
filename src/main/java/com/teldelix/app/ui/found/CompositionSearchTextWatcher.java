package com.teldelix.app.ui.found;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Description: 搜索 EditText文本监听
 */
class CompositionSearchTextWatcher implements TextWatcher {
    final FoundCompositionActivity activity;
    /**
     * Time of the previous edit. It starts at 0, so the first edit always searches.
     */
    long lastInputTime;
    /** Searches the stored keyword from page 1, at once or after a burst of quick edits. */
    final Runnable searchLater;

    CompositionSearchTextWatcher(FoundCompositionActivity activity) {
        this.activity = activity;
        searchLater = () -> {
            activity.pageNo = 1;
            activity.loadSearchResult(activity.pageNo, activity.keyword);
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
        // An edit more than 300 ms after the previous one searches at once. A quicker edit is
        // searched 300 ms later unless another edit comes first, so the final text is searched.
        activity.keyword = s.toString();
        activity.mHotKeyword.removeCallbacks(searchLater);
        if (elapsedTime > 300) {
            searchLater.run();
        } else {
            activity.mHotKeyword.postDelayed(searchLater, 300);
        }
    }
}
