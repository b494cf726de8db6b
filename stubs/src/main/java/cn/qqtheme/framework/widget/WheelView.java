/*
 * Stand-in for AndroidPicker 1.4.x (cn.qqtheme.framework:WheelPicker/AddressPicker, not served): WheelView, one wheel column of a picker: five rows visible, the middle one selected,
 * between two divider lines. Drag, fling or tap a row to move it to the middle; the listener is
 * told the new index when the wheel settles. Its inner LineConfig is the divider-line style.
 */
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    /** Divider-line style. */
    public static class LineConfig {
        private boolean visible = true;
        private int color = 0xFF83CDE6;
        private float ratio = 0f;

        public LineConfig() {
        }

        /** Line length: 0 spans the whole width, 1 none; each end is inset by width * ratio / 2. */
        public LineConfig setRatio(float ratio) {
            this.ratio = Math.max(0f, Math.min(1f, ratio));
            return this;
        }

        /** Line colour. */
        public LineConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public int getColor() {
            return color;
        }

        public float getRatio() {
            return ratio;
        }
    }

    public interface OnItemSelectListener {
        void onSelected(int selectedIndex);
    }

    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private LineConfig lineConfig = new LineConfig();
    private int textColorNormal = 0xFFBBBBBB;
    private int textColorFocus = 0xFF0288CE;
    private int itemHeight;
    /** Scroll position in pixels: index * itemHeight puts that index in the middle. */
    private int offsetY;
    private int selectedIndex;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean flinging;
    private OnItemSelectListener onItemSelectListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        setTextSize(16);
    }

    public void setItems(List<String> newItems, int index) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        scroller.forceFinished(true);
        selectedIndex = clampIndex(index);
        offsetY = selectedIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    public List<String> getItems() {
        return items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return selectedIndex >= 0 && selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }

    /** Moves to index at once, without telling the listener. */
    public void setSelectedIndex(int index) {
        scroller.forceFinished(true);
        selectedIndex = clampIndex(index);
        offsetY = selectedIndex * itemHeight;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    /** Text size in sp; rows are twice the font height. */
    public void setTextSize(float sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        itemHeight = Math.max(1, (int) Math.ceil((fm.bottom - fm.top) * 2f));
        offsetY = selectedIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int normal, int focus) {
        this.textColorNormal = normal;
        this.textColorFocus = focus;
        invalidate();
    }

    public void setLineConfig(LineConfig config) {
        this.lineConfig = config == null ? new LineConfig() : config;
        invalidate();
    }

    private int clampIndex(int index) {
        if (items.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    private int maxOffset() {
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int focus = Math.round((float) offsetY / itemHeight);
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + i * itemHeight - offsetY;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            textPaint.setColor(i == focus ? textColorFocus : textColorNormal);
            float distance = Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2f + 0.5f));
            textPaint.setAlpha((int) (255 * Math.max(0.25f, 1f - distance * 0.6f)));
            canvas.drawText(items.get(i), width / 2f, y + baselineShift, textPaint);
        }
        if (lineConfig.isVisible()) {
            linePaint.setColor(lineConfig.getColor());
            float inset = width * lineConfig.getRatio() / 2f;
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawLine(inset, top, width - inset, top, linePaint);
            canvas.drawLine(inset, bottom, width - inset, bottom, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty() || !isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                flinging = false;
                downY = lastY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offsetY = Math.max(-itemHeight, Math.min(maxOffset() + itemHeight, (int) (offsetY - dy)));
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        flinging = true;
                        scroller.fling(0, offsetY, 0, (int) -velocity, 0, 0, 0, maxOffset());
                        postInvalidateOnAnimation();
                    } else {
                        smoothScrollToIndex(Math.round((float) offsetY / itemHeight));
                    }
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int steps = Math.round((event.getY() - centerY) / itemHeight);
                    smoothScrollToIndex(selectedIndex + steps);
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                smoothScrollToIndex(Math.round((float) offsetY / itemHeight));
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void smoothScrollToIndex(int index) {
        int target = clampIndex(index) * itemHeight;
        scroller.forceFinished(true);
        flinging = false;
        if (target == offsetY) {
            settle();
            return;
        }
        scroller.startScroll(0, offsetY, 0, target - offsetY, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offsetY = scroller.getCurrY();
            invalidate();
            if (!scroller.isFinished()) {
                return;
            }
        } else if (!flinging) {
            return;
        }
        if (flinging) {
            smoothScrollToIndex(Math.round((float) offsetY / itemHeight));
        } else {
            settle();
        }
    }

    /** The wheel has stopped on a row: select it and tell the listener. */
    private void settle() {
        int index = clampIndex(Math.round((float) offsetY / itemHeight));
        offsetY = index * itemHeight;
        invalidate();
        if (index != selectedIndex) {
            selectedIndex = index;
            if (onItemSelectListener != null) {
                onItemSelectListener.onSelected(index);
            }
        }
    }
}
