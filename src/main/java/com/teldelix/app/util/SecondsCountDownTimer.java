/*
 * CountDownTimer that reports remaining time as whole seconds, with day, hour and minute always 0,
 * and forwards the finish event to a CountdownListener.
 */
package com.teldelix.app.util;

import android.os.CountDownTimer;

final class SecondsCountDownTimer extends CountDownTimer {
    final CountdownHelper.CountdownListener callback;

    SecondsCountDownTimer(long milliSeconds, long oneTick, CountdownHelper.CountdownListener listener) {
        super(milliSeconds, oneTick);
        this.callback = listener;
    }

    @Override
    public void onFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Integer division truncates, so 59,980 ms left reports 59.
        int seconds = (int) (millisUntilFinished / CountdownHelper.intervalMillis);

        if (callback != null) {
            callback.onTick(0, 0, 0, seconds);
        }
    }
}
