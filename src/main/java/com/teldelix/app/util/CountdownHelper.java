/*
 * Runs at most one countdown at a time through the static timer field and reports to a
 * CountdownListener, either as days, hours, minutes and seconds left until a wall-clock deadline
 * or as whole seconds left. Both start methods call cancelCountdown before assigning a new timer,
 * and cancelCountdown also clears the field.
 */
package com.teldelix.app.util;

import android.os.CountDownTimer;

/**
 * Keeps one shared timer; starting a new countdown cancels the old one before replacing the
 * field.
 */
public class CountdownHelper {
    /**
     * Tick length in milliseconds; SecondsCountDownTimer also divides by it to turn remaining time
     * into seconds.
     */
    static int intervalMillis = 1000;
    private static CountDownTimer timer;

    private static CountDownTimer createSecondTimer(long milliSecond, CountdownListener listener) {
        return new SecondsCountDownTimer(milliSecond, intervalMillis, listener);
    }

    private static CountDownTimer createTimer(long totalDuration, long second, CountdownListener listener) {
        // The same value is both the tick interval and the divisor DurationCountDownTimer uses, so
        // it must be 1000 for the breakdown to be in real seconds.
        return new DurationCountDownTimer(totalDuration, second, second, listener);
    }

    public static void cancelCountdown() {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public static void startCountdownUntil(long targetTimeInMillis, CountdownListener listener) {

        cancelCountdown();
        long nowTime = System.currentTimeMillis();
        // The timer is assigned even for a past deadline, so a later cancelCountdown still has an
        // instance to clear.
        timer = createTimer(targetTimeInMillis - nowTime, intervalMillis, listener);
        // A deadline already passed finishes synchronously on the calling thread without starting
        // the timer; otherwise ticks arrive until the deadline.
        if (targetTimeInMillis < nowTime) {
            if (listener != null) {
                listener.onFinish();
            }
        } else {
            timer.start();
        }
    }

    public static void startCountdownSeconds(int seconds, CountdownListener listener) {
        cancelCountdown();
        // The multiplication is in int, so the duration stays exact only up to 2,147,483 seconds.
        timer = createSecondTimer(intervalMillis * seconds, listener);
        timer.start();
    }

    public interface CountdownListener {
        void onTick(int day, int hour, int minute, int second);

        void onFinish();
    }

}
