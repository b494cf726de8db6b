package com.teldelix.app.view.music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Little music equaliser shown while a video's sound plays: bars that rise and fall. It can be
 * started, paused (bars hold their height), resumed and stopped (bars go flat).
 */
public class MusicView extends View {

    private static final int BAR_COUNT = 4;
    /**
     * About 60 frames a second.
     */
    private static final long FRAME_DELAY = 16L;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private boolean running;
    /** Animation time in ms; it only advances while running, so a pause keeps the bars still. */
    private long elapsed;
    private long lastFrame;

    /**
     * Reposts itself while running; the running check ends a frame that was already queued when a
     * pause or stop came.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            // Only the time between two frames counts; resumeAnimation resets lastFrame, so paused
            // time is never added.
            elapsed += now - lastFrame;
            lastFrame = now;
            invalidate();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public MusicView(Context context) {
        this(context, null);
    }

    public MusicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setColor(Color.WHITE);
    }

    public void startAnim() {
        // Starts from the flat state. If already running, resumeAnimation returns at once and only
        // the reset takes effect.
        elapsed = 0L;
        resumeAnimation();
    }

    public void stopAnim() {
        running = false;
        removeCallbacks(frame);
        // Zero elapsed is what onDraw takes as the flat, stopped state.
        elapsed = 0L;
        invalidate();
    }

    public void pauseAnimation() {
        running = false;
        removeCallbacks(frame);
    }

    public void resumeAnimation() {
        if (running) {
            return;
        }
        running = true;
        lastFrame = SystemClock.uptimeMillis();
        // Dropping a queued frame first keeps at most one frame runnable pending.
        removeCallbacks(frame);
        post(frame);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(
                resolveSize(Math.max((int) (24 * density), getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max((int) (20 * density), getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float slot = width / BAR_COUNT;
        float barWidth = slot * 0.6f;
        float radius = barWidth / 2f;
        // Bar i repeats every pi * (260 + 70i) ms: about 817 ms for the first bar, about 1477 ms
        // for the fourth; "+ i" shifts each bar's phase. Level stays within 0.2..1.0 of the
        // height.
        for (int i = 0; i < BAR_COUNT; i++) {
            // Each bar moves at its own pace; a flat (stopped) view shows short bars.
            float level = elapsed == 0L ? 0.2f
                    : 0.2f + 0.8f * (float) Math.abs(Math.sin(elapsed / (260.0 + 70.0 * i) + i));
            // Each bar is 60% of its slot and centred in it, leaving 20% of the slot on each side.
            float barLeft = left + slot * i + (slot - barWidth) / 2f;
            bar.set(barLeft, top + height * (1f - level), barLeft + barWidth, top + height);
            canvas.drawRoundRect(bar, radius, radius, barPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only posting stops; elapsed is kept, so a later resume goes on from the same bar
        // heights.
        running = false;
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }
}
