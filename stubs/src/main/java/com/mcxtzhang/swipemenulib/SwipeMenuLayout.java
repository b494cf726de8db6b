/*
 * Stand-in for SwipeDelMenuLayout (com.github.mcxtzhang:SwipeDelMenuLayout, JitPack only, not
 * served): the first child is the content, the other children form a menu laid out to its right
 * that a leftward swipe reveals. At most one layout is open at a time; tapping the content of an
 * open layout closes it; quickClose() closes without animation.
 */
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {

    /** The layout whose menu is open, so opening another one closes it first. */
    private static SwipeMenuLayout openedView;

    private final int touchSlop;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private boolean closeOnUp;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        menuWidth = 0;
        int count = getChildCount();
        if (count > 0) {
            View content = getChildAt(0);
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        // Menu items take the content's height.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            int menuWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    lp.leftMargin + lp.rightMargin, lp.width);
            menu.measure(menuWidthSpec, menuHeightSpec);
            menuWidth += menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            left = cl + child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                closeOnUp = false;
                if (openedView != null && openedView != this) {
                    openedView.smoothClose();
                }
                // A tap on the content of an open layout only closes it.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    closeOnUp = true;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!dragging && menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    int target = (int) (getScrollX() + (lastX - ev.getX()));
                    scrollTo(Math.max(0, Math.min(target, menuWidth)), 0);
                    lastX = ev.getX();
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Only the distance decides here: with a 200 px menu, a release past 60 px
                    // opens it. The library also weighs the swipe speed, so a fast fling can open
                    // or close the menu there.
                    if (getScrollX() > menuWidth * 0.3f) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                    return true;
                }
                if (closeOnUp) {
                    closeOnUp = false;
                    smoothClose();
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void smoothExpand() {
        openedView = this;
        animateScrollTo(menuWidth);
    }

    private void smoothClose() {
        if (openedView == this) {
            openedView = null;
        }
        animateScrollTo(0);
    }

    private void animateScrollTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
        animator.start();
    }

    /** Closes the menu at once (use before removing the row it belongs to). */
    public void quickClose() {
        if (openedView == this) {
            openedView = null;
        }
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (openedView == this) {
            quickClose();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
