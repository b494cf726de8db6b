package com.teldelix.app.ui.device;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps NewDevicesListActivity.keyword equal to the trimmed text of the keyword field; the search
 * button, the search key and the focus listener all read it from there.
 */
class SearchTextWatcher implements TextWatcher {
    final NewDevicesListActivity activity;

    SearchTextWatcher(NewDevicesListActivity activity) {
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
        activity.keyword = s.toString().trim();
    }
}
