package com.teldelix.app.view.music;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The record disc beside a playing video: turns slowly while the video plays. Without an image
 * it draws a plain black disc with grooves and a centre label.
 */
public class RotateView extends AppCompatImageView {

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groovePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ObjectAnimator animator;

    public RotateView(Context context) {
        this(context, null);
    }

    public RotateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        discPaint.setColor(Color.parseColor("#1A1A1A"));
        groovePaint.setStyle(Paint.Style.STROKE);
        groovePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        groovePaint.setColor(Color.parseColor("#3A3A3A"));
        labelPaint.setColor(Color.parseColor("#0553A8"));
    }

    /** Starts turning, or goes on from where a pause left it. */
    public void startRotate() {
        if (animator == null) {
            // Runs from the current angle to one full turn beyond it; since both ends are the same
            // angle, each repeat joins without a jump.
            animator = ObjectAnimator.ofFloat(this, View.ROTATION, getRotation(), getRotation() + 360f);
            // 6 seconds per turn, at constant speed.
            animator.setDuration(6000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        } else if (animator.isPaused()) {
            animator.resume();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    /** Holds the disc at its current angle. */
    public void pauseRotate() {
        // Only a running animator is paused; otherwise nothing changes.
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    /** Stops turning and puts the disc back upright. */
    public void stopRotate() {
        if (animator != null) {
            animator.cancel();
            // Dropped so the next startRotate builds a fresh animator from the upright angle.
            animator = null;
        }
        // Set after the cancel so no further animator update can turn the disc again.
        setRotation(0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an image it measures and draws as a plain image view; the drawn disc is only used
        // without one.
        if (getDrawable() != null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(Math.max(size, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(size, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, discPaint);
        // Grooves at 0.55, 0.67, 0.79 and 0.91 of the radius: four rings.
        for (float r = radius * 0.55f; r < radius * 0.95f; r += radius * 0.12f) {
            canvas.drawCircle(cx, cy, r, groovePaint);
        }
        canvas.drawCircle(cx, cy, radius * 0.35f, labelPaint);
        // A light mark on the label makes the turning visible.
        labelPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy - radius * 0.2f, radius * 0.06f, labelPaint);
        labelPaint.setColor(Color.parseColor("#0553A8"));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops and resets the disc, so a re-attached view starts upright and still.
        stopRotate();
        super.onDetachedFromWindow();
    }
}
