/*
 * CountDownTimer that splits each remaining time into days, hours, minutes and seconds for a
 * CountdownListener and forwards the finish event.
 */
package com.teldelix.app.util;

import android.os.CountDownTimer;

final class DurationCountDownTimer extends CountDownTimer {

    final long interval;
    final CountdownHelper.CountdownListener callback;

    DurationCountDownTimer(long totalDuration, long oneTick, long second, CountdownHelper.CountdownListener listener) {
        super(totalDuration, oneTick);
        this.interval = second;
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

        // interval (1000 from CountdownHelper) turns milliseconds into whole seconds. Example:
        // 90,061,000 ms gives 90,061 s, so 1 second and 1,501 minutes, which becomes 25 hours 1
        // minute and then 1 day 1 hour.
        int seconds = (int) (millisUntilFinished / interval % 60);
        int mins = (int) ((millisUntilFinished / interval) / 60);
        int hrs = 0;
        int day = 0;

        // Hours and days are split out only past 60 minutes and 24 hours; below that they stay 0.
        if (mins >= 60) {
            hrs = mins / 60;
            mins = mins % 60;

            if (hrs >= 24) {
                day = hrs / 24;
                hrs = hrs % 24;
            }
        }

        if (callback != null) {
            callback.onTick(day, hrs, mins, seconds);
        }
    }
}
