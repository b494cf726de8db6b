package com.teldelix.app.ui.play;

import com.teldelix.app.R;
import com.teldelix.app.common.AccountUtils;
import com.teldelix.app.callback.IndexListener;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.NetworkMonitor;
import com.teldelix.app.util.PrefsHelper;

/**
 * Reacts to paging in the slide player: releases the page being left, starts the page chosen and
 * loads more items near the end.
 */
class ShortSlidePageListener implements IndexListener {

    final ShortSlidePlayerActivity activity;

    ShortSlidePageListener(ShortSlidePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageRelease(boolean isNext, int index) {
        LogUtils.logInfo("释放位置:" + index + " 下一页:" + isNext);
        // Slot 1 is released when paging backward and slot 0 when paging forward.
        activity.releaseVideoAt(!isNext ? 1 : 0);
    }

    @Override
    public void onInitComplete(int index) {
    }

    @Override
    public void onPageSelected(int index, boolean isNext) {
        LogUtils.logInfo("选择位置:" + index + " 下一页:" + isNext);
        // On mobile data, playback starts when the nowifi_autoplay preference is set or the user
        // is logged in; otherwise a prompt is shown instead.
        if (NetworkMonitor.isMobileNetwork(activity.activity)) {
            LogUtils.logInfo(PrefsHelper.getBooleanOrFalse("nowifi_autoplay") + " - wifi自动播放");
            if (PrefsHelper.getBooleanOrFalse("nowifi_autoplay")) {
                activity.prepareVideo(index, 0);
            } else {
                if (AccountUtils.isLoggedIn()) {
                    activity.prepareVideo(index, 0);
                } else {
                    activity.menuDialog = DialogHelper.showTitledConfirm(activity.activity, activity.menuDialog,
                            activity, activity.getString(R.string.no_wifi_to_play));
                    activity.menuDialog.show();
                }
            }
        } else {
            // On Wi-Fi or without a network the video is still prepared, so no prompt is shown in that case.
            activity.prepareVideo(index, 0);
        }

        // load more when the second to last item is reached
        if (index == activity.compositionList.size() - 2) {
            activity.loadCompositions();
        }
    }
}
