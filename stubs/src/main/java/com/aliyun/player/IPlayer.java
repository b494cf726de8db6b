/*
 * Stand-in for the Aliyun player's IPlayer (com.aliyun.sdk.android:AliyunPlayer, not served): the
 * player state constants (the app compares getPlayerState() with paused, and with the literal
 * values 0 = idle, 4 = paused and 7 = error) and the listener interfaces of the player.
 */
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;

public interface IPlayer {

    int unknow = -1;
    int idle = 0;
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }
}
