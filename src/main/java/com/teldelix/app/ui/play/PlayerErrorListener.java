/*
 * Handles player errors by logging each error's message, with no other handling.
 */
package com.teldelix.app.ui.play;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;

import com.teldelix.app.util.LogUtils;

class PlayerErrorListener implements IPlayer.OnErrorListener {
    final ShortSlidePlayerActivity activity;

    PlayerErrorListener(ShortSlidePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        LogUtils.logInfo(errorInfo.getMsg());
    }
}
