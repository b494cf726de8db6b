package com.teldelix.app.view.tabTop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tab titles over a ViewPager, taken from the adapter's page titles, with an indicator
 * line under the current tab that follows the pager while it scrolls. A tap on a title switches
 * the pager to that page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager viewPager;
    private int currentTab;
    private float currentPositionOffset;

    private int textSelectColor = Color.BLACK;
    private int textUnselectColor = Color.GRAY;
    private final float indicatorHeight;
    private final float indicatorWidth;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Position is the page on the left while scrolling; the offset (0..1) is the way to
            // the next one.
            currentTab = position;
            currentPositionOffset = positionOffset;
            scrollToCurrentTab();
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            currentTab = position;
            // Only a selection recolours the titles; the indicator follows the scroll in onDraw.
            updateTabSelection(position);
        }
    };

    /**
     * A caller may give a page its title after the tabs were built (MineFragment fills its titles
     * when the profile loads): before each draw, a tab that shows no title takes the adapter's.
     */
    private final ViewTreeObserver.OnPreDrawListener titleListener = this::showGivenTitles;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets the weight-1 tabs stretch to fill the width when they would not fill it themselves.
        setFillViewport(true);
        // Without this the view skips onDraw and the indicator would not be drawn.
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        setHorizontalScrollBarEnabled(false);

        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = 2 * density;
        indicatorWidth = 20 * density;
        indicatorPaint.setColor(Color.parseColor("#0553A8"));

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        // The old pager stops driving this row once a new one is set.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        notifyDataSetChanged();
    }

    /** Rebuilds the titles from the pager's adapter. */
    private void notifyDataSetChanged() {
        // Every tab is rebuilt, each with weight 1, so the tabs share the width equally.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density);
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> {
                // A tap on the current tab does nothing.
                if (viewPager != null && viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = viewPager.getCurrentItem();
        currentPositionOffset = 0f;
        updateTabSelection(currentTab);
    }

    private boolean showGivenTitles() {
        // Only empty tabs take a title, so a tab already showing text is never overwritten by a
        // changed title. Every child is taken to be a TextView.
        for (int i = 0; viewPager != null && i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            CharSequence title = viewPager.getAdapter().getPageTitle(i);
            if (tab.length() == 0 && title != null && title.length() > 0) tab.setText(title);
        }
        // True lets the draw go on.
        return true;
    }

    /** The title view of the tab at that position (callers set counts into it). */
    public TextView getTitleView(int tab) {
        // Null for a position with no tab.
        return (TextView) tabsContainer.getChildAt(tab);
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabSelection(currentTab);
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabSelection(currentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            tab.setSelected(selected);
        }
        invalidate();
    }

    private void scrollToCurrentTab() {
        // Null when there are no tabs or the position is past the last one.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // Aims to centre the tab, moved along by the scroll offset. For example a tab at 300 px,
        // 100 px wide, in a 400 px view gives 300 - 150 = 150. Negative targets become 0.
        int offset = (int) (currentPositionOffset * tab.getWidth());
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The title listener is registered only while attached and is removed again on detach.
        getViewTreeObserver().addOnPreDrawListener(titleListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(titleListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any height that is not exact becomes exactly 44 dp, or the minimum height if that is
        // larger.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = (int) (44 * getResources().getDisplayMetrics().density);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(height, getSuggestedMinimumHeight()), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = tabsContainer.getChildAt(currentTab);
        // Nothing is drawn in the layout editor or while there are no tabs.
        if (current == null || isInEditMode()) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentPositionOffset > 0f) {
            // Moves the indicator toward the next tab as the pager scrolls: at offset 0.5 it is
            // halfway between the two.
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        // The indicator is a fixed 20 dp wide, centred on the tab whatever the tab's width. Tab
        // positions are taken from inside the padding, so the left padding is added.
        float center = (left + right) / 2f + getPaddingLeft();
        float bottom = getHeight() - getPaddingBottom();
        // The indicator takes the selected text colour, replacing the blue set in the constructor.
        indicatorPaint.setColor(textSelectColor);
        canvas.drawRect(center - indicatorWidth / 2f, bottom - indicatorHeight,
                center + indicatorWidth / 2f, bottom, indicatorPaint);
    }
}
