package com.teldelix.app.view.thumbup;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Like (thumb-up) icon that plays a short burst when tapped: the icon bounces and a ring of dots
 * flies out from its centre and fades.
 */
public class LikeAnimationView extends AppCompatImageView {

    private static final int DOT_COUNT = 8;
    private static final int[] DOT_COLORS = {
            Color.parseColor("#FF4F5F"), Color.parseColor("#FFC107"),
            Color.parseColor("#4CAF50"), Color.parseColor("#2196F3")
    };

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dotRadius;
    /**
     * A negative fraction means no burst is running; onDraw then draws only the icon.
     */
    private float fraction = -1f;
    private ValueAnimator animator;

    public LikeAnimationView(Context context) {
        this(context, null);
    }

    public LikeAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default dot radius is 3dp, e.g. 6px at density 2.
        dotRadius = 3 * getResources().getDisplayMetrics().density;
    }

    /** Radius of the burst dots, in dp. */
    public void setDotSize(float dotSizeDp) {
        dotRadius = dotSizeDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void playAnimation() {
        // A second tap restarts the burst from 0, so only one animator drives scale and fraction
        // at a time.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            // The icon grows by a third at the middle of the burst and is back at its size at the end.
            float scale = 1f + 0.3f * (float) Math.sin(Math.PI * fraction);
            setScaleX(scale);
            setScaleY(scale);
            // On the last frame the fraction goes back to -1 so the dots disappear; sin(PI) is
            // about 0, so the scale is already about 1.
            if (fraction >= 1f) {
                fraction = -1f;
            }
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fraction < 0f) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the dot radius keeps the outermost dot inside the view. For example, a 48px
        // view with 6px dots gives 18px; the dots travel from 40% (7.2px) to 100% (18px) of that.
        float maxDistance = Math.min(getWidth(), getHeight()) / 2f - dotRadius;
        float distance = maxDistance * (0.4f + 0.6f * fraction);
        // Dots shrink to 30% of their radius by the end.
        float radius = dotRadius * (1f - fraction * 0.7f);
        for (int i = 0; i < DOT_COUNT; i++) {
            double angle = 2 * Math.PI * i / DOT_COUNT;
            dotPaint.setColor(DOT_COLORS[i % DOT_COLORS.length]);
            // The alpha must follow setColor, which replaces it with the colour's own opaque
            // alpha. Alpha fades from 255 to 0.
            dotPaint.setAlpha((int) (255 * (1f - fraction)));
            canvas.drawCircle(cx + (float) (distance * Math.cos(angle)),
                    cy + (float) (distance * Math.sin(angle)), radius, dotPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without a drawable and without a size from the layout, keep room for the icon.
        int min = (int) (36 * getResources().getDisplayMetrics().density);
        if (getDrawable() == null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && getMeasuredHeight() < min) {
            // resolveSize still honours an AT_MOST limit from the parent.
            setMeasuredDimension(getMeasuredWidth(), resolveSize(min, heightMeasureSpec));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Scale is reset so a view that is attached again does not stay enlarged from a burst that
        // was cut off.
        setScaleX(1f);
        setScaleY(1f);
        fraction = -1f;
        super.onDetachedFromWindow();
    }
}
