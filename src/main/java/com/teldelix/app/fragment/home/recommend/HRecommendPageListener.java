/*
 * Drives the fragment's video playback from pager callbacks. A released page resets an item video.
 * A selected page prepares a player, then either autoplays it or shows a mobile-data confirmation,
 * and a deferred play runs once initialization completes.
 */
package com.teldelix.app.fragment.home.recommend;

import com.teldelix.app.R;
import com.teldelix.app.common.AccountUtils;
import com.teldelix.app.callback.IndexListener;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.NetworkMonitor;
import com.teldelix.app.util.PrefsHelper;

class HRecommendPageListener implements IndexListener {
    final HRecommendFragment fragment;
    HRecommendPageListener(HRecommendFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onPageRelease(boolean hasNext, int index) {
        // resetItemVideo receives 0 when hasNext is true and 1 when it is false; the released
        // index is only logged.
        LogUtils.logInfoWithTag(fragment.TAG, "释放位置:" + index + " 下一页:" + hasNext);
        // 重置上一个
        fragment.resetItemVideo(!hasNext ? 1 : 0);
    }
    /**
     * The dialog needs a mobile network, nowifi_autoplay unset and no logged-in account. More
     * loads only when index equals size minus 2: with 10 compositions, selecting index 8 fires it.
     */
    @Override
    public void onPageSelected(int index, boolean hasNext) {
        LogUtils.logInfoWithTag(fragment.TAG, "选择位置:" + index + " 下一页:" + hasNext);
        //播放当前
        fragment.prepareItemVideo(0);
        if (NetworkMonitor.isMobileNetwork(fragment.context) &&
                !PrefsHelper.getBooleanOrFalse("nowifi_autoplay") &&
                !AccountUtils.isLoggedIn()) {
            // 创建提示对话框
            fragment.wifiDialog = DialogHelper.showTitledConfirm(fragment.context, fragment.wifiDialog, fragment, fragment.getString(R.string.movie_no_wifi_info));
            fragment.wifiDialog.show();
        } else {
            fragment.autoPlayVideo(0);
        }

        // 距离末尾还有1个作品
        if (index == fragment.compositions.size() - 2) {
            // 加载下一页
            fragment.presenter.loadMore();
        }
    }
    @Override
    public void onInitComplete(int index) {
        LogUtils.logInfoWithTag(fragment.TAG, "不感兴趣后添加:" + index + " 是否播放:" + fragment.pendingPlay);
        // Clearing the flag before posting makes later callbacks skip the delayed play.
        if (fragment.pendingPlay) {
            fragment.pendingPlay = false;
            fragment.handler.postDelayed(() -> {
                fragment.prepareItemVideo(0);
                fragment.autoPlayVideo(0);
            }, 300L);
        }
    }
}
