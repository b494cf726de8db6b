/*
 * Any touch on the attached view moves focus to the activity's mSearch view and hides the keyboard
 * opened for mHotKeyword. Returning false leaves the touch unconsumed, so it still reaches the
 * view's own handling.
 */
package com.teldelix.app.ui.found;

import android.view.MotionEvent;
import android.view.View;

import com.teldelix.app.util.AppUtils;

/**
 * Description: 触摸监听事件，收起软键盘
 */
class CompositionSearchTouchListener implements View.OnTouchListener {
    final FoundCompositionActivity activity;

    CompositionSearchTouchListener(FoundCompositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        activity.mSearch.requestFocus();
        // 隐藏键盘
        AppUtils.hideKeyboard(activity, activity.mHotKeyword);
        return false;
    }
}
