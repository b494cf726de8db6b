package com.teldelix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * One line of text (the music or video title) that scrolls sideways in a loop while started.
 * Pausing holds the text where it is; stopping puts it back at the start.
 */
public class MarqueeView extends View {

    private static final long FRAME_DELAY = 16L;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    private float offset;
    private float speed;
    private float gap;
    private boolean scrolling;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!scrolling) {
                return;
            }
            float textWidth = textPaint.measureText(content);
            offset += speed;
            if (offset >= textWidth + gap) {
                offset = 0f;
            }
            invalidate();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        speed = density;
        gap = 40 * density;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        offset = 0f;
        requestLayout();
        invalidate();
    }

    /** Starts scrolling, or goes on from where a pause left the text. */
    public void startScroll() {
        if (scrolling) {
            return;
        }
        scrolling = true;
        removeCallbacks(frame);
        post(frame);
    }

    public void pauseScroll() {
        scrolling = false;
        removeCallbacks(frame);
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(frame);
        offset = 0f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        int textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        int desiredWidth = (int) Math.ceil(textPaint.measureText(content)) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = textHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(
                resolveSize(Math.max(desiredWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(desiredHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (content.isEmpty()) {
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = (getHeight() - metrics.bottom - metrics.top) / 2f;
        float textWidth = textPaint.measureText(content);
        float x = left - offset;
        canvas.drawText(content, x, baseline, textPaint);
        // A second copy follows the first, so the line never runs empty while it loops.
        if (scrolling || offset > 0f) {
            canvas.drawText(content, x + textWidth + gap, baseline, textPaint);
        }
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        scrolling = false;
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }
}
