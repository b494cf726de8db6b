/*
 * Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not served): a FrameLayout
 * that hosts one content child, shows a header when the content is pulled down at its top and a
 * footer when it is pulled up at its end, and calls the RefreshListenerAdapter.
 */
package com.lcodecore.tkrefreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

public class TwinklingRefreshLayout extends FrameLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULLING_DOWN = 1;
    private static final int STATE_PULLING_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;
    private static final int STATE_FINISHING = 5;

    /** Finger travel is halved, so the list resists the pull. */
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIM_DURATION = 250;

    private final FrameLayout headerContainer;
    private final FrameLayout bottomContainer;
    private View childView;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter refreshListener;

    private float headHeight;
    private float maxHeadHeight;
    private float bottomHeight;
    private float maxBottomHeight;
    private boolean enableRefresh = true;
    private final boolean enableLoadmore = true;
    private boolean floatRefresh = false;
    private boolean overScrollRefreshShow = true;

    private int state = STATE_IDLE;
    /** Positive: header pulled out by this many px; negative: footer pulled out. */
    private float offset;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headHeight = dp2px(80);
        maxHeadHeight = dp2px(150);
        bottomHeight = dp2px(60);
        maxBottomHeight = dp2px(120);
        headerContainer = new FrameLayout(context);
        bottomContainer = new FrameLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachContainers();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachContainers();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /** Adds the header and footer holders above the content child (once) and fills in defaults. */
    private void attachContainers() {
        if (headerContainer.getParent() == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                if (v != headerContainer && v != bottomContainer) {
                    childView = v;
                    break;
                }
            }
            addView(headerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
            addView(bottomContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
        }
        if (headerView == null) {
            setHeaderView(new SinaRefreshView(getContext()));
        }
        if (bottomView == null) {
            setBottomView(new LoadingView(getContext()));
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setHeaderView(IHeaderView headerView) {
        if (headerView == null) {
            return;
        }
        this.headerView = headerView;
        headerContainer.removeAllViews();
        headerContainer.addView(detach(headerView.getView()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBottomView(IBottomView bottomView) {
        if (bottomView == null) {
            return;
        }
        this.bottomView = bottomView;
        bottomContainer.removeAllViews();
        bottomContainer.addView(detach(bottomView.getView()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static View detach(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        return v;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    /** true: the header slides over the content, which stays in place. */
    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    /**
     * Whether a fling that hits the top flashes the header. This stand-in has no fling bounce,
     * so the header only ever shows on a pull (the same as false).
     */
    public void setOverScrollRefreshShow(boolean overScrollRefreshShow) {
        this.overScrollRefreshShow = overScrollRefreshShow;
    }

    /** Pull distance (dp) that triggers the refresh. */
    public void setHeaderHeight(float headHeightDp) {
        this.headHeight = dp2px(headHeightDp);
        if (maxHeadHeight < headHeight) {
            maxHeadHeight = headHeight;
        }
    }

    /** Furthest the header can be pulled out (dp). */
    public void setMaxHeadHeight(float maxHeadHeightDp) {
        this.maxHeadHeight = Math.max(dp2px(maxHeadHeightDp), headHeight);
    }

    /** Closes the header after a refresh; does nothing when no refresh is showing. */
    public void finishRefreshing() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::finishRefreshing);
            return;
        }
        if (state != STATE_REFRESHING) {
            return;
        }
        state = STATE_FINISHING;
        headerView.onFinish(() -> animateTo(0, this::onBackToIdle));
    }

    /** Closes the footer after loading more; does nothing when no load is showing. */
    public void finishLoadmore() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::finishLoadmore);
            return;
        }
        if (state != STATE_LOADING) {
            return;
        }
        state = STATE_FINISHING;
        bottomView.onFinish();
        animateTo(0, this::onBackToIdle);
    }

    private void onBackToIdle() {
        state = STATE_IDLE;
        if (headerView != null) {
            headerView.reset();
        }
        if (bottomView != null) {
            bottomView.reset();
        }
    }

    // ---- touch handling ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                if (!dragging && state == STATE_IDLE && childView != null) {
                    float dy = y - downY;
                    float dx = ev.getX() - downX;
                    if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                        if (dy > 0 && enableRefresh && !canScroll(childView, -1, downX, downY)) {
                            startDrag(ev, STATE_PULLING_DOWN, y);
                        } else if (dy < 0 && enableLoadmore && !canScroll(childView, 1, downX, downY)) {
                            startDrag(ev, STATE_PULLING_UP, y);
                        }
                    }
                }
                if (dragging) {
                    float dy = y - lastY;
                    lastY = y;
                    dragBy(dy * DRAG_RATE);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Takes the gesture over from the content: it gets a CANCEL and no further events. */
    private void startDrag(MotionEvent ev, int pullState, float y) {
        dragging = true;
        state = pullState;
        lastY = y;
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void dragBy(float dy) {
        float next = offset + dy;
        if (state == STATE_PULLING_DOWN) {
            next = Math.max(0, Math.min(next, maxHeadHeight));
            setOffset(next);
            headerView.onPullingDown(next / headHeight, maxHeadHeight, headHeight);
        } else if (state == STATE_PULLING_UP) {
            next = Math.min(0, Math.max(next, -maxBottomHeight));
            setOffset(next);
            bottomView.onPullingUp(-next / bottomHeight, maxBottomHeight, bottomHeight);
        }
    }

    private void release() {
        if (state == STATE_PULLING_DOWN) {
            if (offset >= headHeight) {
                state = STATE_REFRESHING;
                animateTo(headHeight, null);
                headerView.startAnim(maxHeadHeight, headHeight);
                if (refreshListener != null) {
                    refreshListener.onRefresh(this);
                }
            } else {
                state = STATE_FINISHING;
                animateTo(0, this::onBackToIdle);
            }
        } else if (state == STATE_PULLING_UP) {
            if (-offset >= bottomHeight) {
                state = STATE_LOADING;
                animateTo(-bottomHeight, null);
                bottomView.startAnim(maxBottomHeight, bottomHeight);
                if (refreshListener != null) {
                    refreshListener.onLoadMore(this);
                }
            } else {
                state = STATE_FINISHING;
                animateTo(0, this::onBackToIdle);
            }
        }
    }

    private void animateTo(float target, Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        final boolean header = offset > 0 || target > 0;
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(a -> {
            float v = (float) a.getAnimatedValue();
            setOffset(v);
            if (target == 0) {
                if (header) {
                    headerView.onPullReleasing(v / headHeight, maxHeadHeight, headHeight);
                } else {
                    bottomView.onPullReleasing(-v / bottomHeight, maxBottomHeight, bottomHeight);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    setOffset(target);
                    if (end != null) {
                        end.run();
                    }
                }
            }
        });
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        ViewGroup.LayoutParams hp = headerContainer.getLayoutParams();
        ViewGroup.LayoutParams bp = bottomContainer.getLayoutParams();
        int headerPx = (int) Math.max(0, value);
        int bottomPx = (int) Math.max(0, -value);
        if (hp != null && hp.height != headerPx) {
            hp.height = headerPx;
            headerContainer.setLayoutParams(hp);
        }
        if (bp != null && bp.height != bottomPx) {
            bp.height = bottomPx;
            bottomContainer.setLayoutParams(bp);
        }
        if (childView != null) {
            childView.setTranslationY(value > 0 && floatRefresh ? 0 : value);
        }
    }

    /**
     * Whether the view under (x, y), or a visible descendant of it under that point, can still
     * scroll in the given direction (-1 up, 1 down).
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x - view.getLeft() + view.getScrollX();
            float localY = y - view.getTop() + view.getScrollY() - view.getTranslationY();
            Rect r = new Rect();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                child.getHitRect(r);
                if (r.contains((int) localX, (int) localY) && canScroll(child, direction, localX, localY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private float dp2px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
