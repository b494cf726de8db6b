/*
 * Stand-in for EasyNavigation 1.x (com.github.Vincent7Wong:EasyNavigation, JitPack only, not
 * served): a bottom tab bar (icon + title + message badge per tab, a divider line on top) over a
 * container where the given FragmentManager shows the selected tab's fragment: each fragment is
 * added when its tab is first selected, marked visible (setUserVisibleHint) before it is added,
 * and hidden, not removed, when another tab is selected. Tapping a tab calls the
 * OnTabClickListener and, unless it returns true, switches to that tab.
 *
 * The members whose library names are known carry them. The other option setters keep the
 * one-letter names the app's MainActivity calls them by: their pairing with the library's options
 * is not known; the meaning each one has here is written on it.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.next.easynavigation.constant.Anim;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends FrameLayout {

    public interface OnTabClickListener {
        /** Return true to keep the current tab (the click is handled), false to switch. */
        boolean onTabClickEvent(View view, int position);
    }

    private final FrameLayout container;
    private int current = -1;
    private final LinearLayout barLayout;
    private final View lineView;
    private final LinearLayout tabLayout;
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();
    private final List<TextView> msgPointViews = new ArrayList<>();

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private Anim anim;
    private OnTabClickListener onTabClickListener;

    private int iconSize;
    private float tabTextSizeSp = 12;
    private int tabTextTop;
    private int msgPointSize;
    private float msgPointTextSizeSp = 9;
    private int navigationHeight;
    private int lineHeight = 1;
    private int lineColor = Color.parseColor("#f7f7f7");
    private int navigationBackground = Color.parseColor("#ffffff");
    private int normalTextColor = Color.parseColor("#666666");
    private int selectTextColor = Color.parseColor("#333333");
    private boolean hasPadding = true;
    private int tabCount;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconSize = dp(20);
        tabTextTop = dp(2);
        msgPointSize = dp(18);
        navigationHeight = dp(60);

        container = new FrameLayout(context);
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        barLayout = new LinearLayout(context);
        barLayout.setOrientation(LinearLayout.VERTICAL);
        lineView = new View(context);
        barLayout.addView(lineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight));
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        barLayout.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navigationHeight));
        addView(barLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    // ---- known builder members ----

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems == null ? new String[0] : titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems == null ? new int[0] : normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems == null ? new int[0] : selectIconItems;
        return this;
    }

    /** One fragment per tab, in tab order. */
    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList == null ? new ArrayList<>() : fragmentList;
        return this;
    }

    /** Tab click animation; null (the only value used) means none. */
    public EasyNavigationBar anim(Anim anim) {
        this.anim = anim;
        return this;
    }

    /** The FragmentManager used for the pages. */
    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    /** Bar colour, applied at once (also after build). */
    public EasyNavigationBar navigationBackground(int navigationBackground) {
        this.navigationBackground = navigationBackground;
        tabLayout.setBackgroundColor(navigationBackground);
        return this;
    }

    // ---- option setters whose library pairing is a guess ----

    /** Here: message badge size, dp. */
    public EasyNavigationBar a(int msgPointSizeDp) {
        this.msgPointSize = dp(msgPointSizeDp);
        return this;
    }

    /** Here: gap between a tab's icon and its title, dp. */
    public EasyNavigationBar b(int tabTextTopDp) {
        this.tabTextTop = dp(tabTextTopDp);
        return this;
    }

    /** Here: divider line height, px; applied at once (also after build). */
    public EasyNavigationBar c(int lineHeightPx) {
        this.lineHeight = lineHeightPx;
        ViewGroup.LayoutParams lp = lineView.getLayoutParams();
        lp.height = lineHeightPx;
        lineView.setLayoutParams(lp);
        updatePagerPadding();
        return this;
    }

    /** Here: tab icon size, dp. */
    public EasyNavigationBar e(int iconSizeDp) {
        this.iconSize = dp(iconSizeDp);
        return this;
    }

    /** Here: divider line colour; applied at once (also after build). */
    public EasyNavigationBar f(int lineColor) {
        this.lineColor = lineColor;
        lineView.setBackgroundColor(lineColor);
        return this;
    }

    /** Here: message badge text size, sp. */
    public EasyNavigationBar g(int msgPointTextSizeSp) {
        this.msgPointTextSizeSp = msgPointTextSizeSp;
        return this;
    }

    /** Here: tab title text size, sp. */
    public EasyNavigationBar j(int tabTextSizeSp) {
        this.tabTextSizeSp = tabTextSizeSp;
        return this;
    }

    /** Here: smoothScroll; tab changes are not animated in this stand-in, so it changes nothing. */
    public EasyNavigationBar a(boolean smoothScroll) {
        return this;
    }

    /** Here: canScroll; pages are not swiped in this stand-in, so it changes nothing. */
    public EasyNavigationBar b(boolean canScroll) {
        return this;
    }

    /** Here: hasPadding, true keeps the pages above the bar, false lets them run under it. */
    public EasyNavigationBar c(boolean hasPadding) {
        this.hasPadding = hasPadding;
        return this;
    }

    // ---- build and runtime members ----

    /** Creates the tabs and the pages and selects the first tab. */
    public void build() {
        tabCount = Math.max(titleItems.length, normalIconItems.length);
        tabLayout.removeAllViews();
        iconViews.clear();
        titleViews.clear();
        msgPointViews.clear();

        ViewGroup.LayoutParams tabParams = tabLayout.getLayoutParams();
        tabParams.height = navigationHeight;
        tabLayout.setLayoutParams(tabParams);
        tabLayout.setBackgroundColor(navigationBackground);
        ViewGroup.LayoutParams lineParams = lineView.getLayoutParams();
        lineParams.height = lineHeight;
        lineView.setLayoutParams(lineParams);
        lineView.setBackgroundColor(lineColor);
        updatePagerPadding();

        for (int i = 0; i < tabCount; i++) {
            tabLayout.addView(createTab(i), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        int first = Math.max(0, current);
        current = -1;
        showPage(first);
        select(first);
    }

    public void selectTab(int position) {
        showPage(position);
        select(position);
    }

    /** Shows count on the tab's badge; over 99 shows "99+", below 1 hides it. */
    public void setMsgPointCount(int position, int count) {
        if (position < 0 || position >= msgPointViews.size()) {
            return;
        }
        TextView badge = msgPointViews.get(position);
        if (count > 99) {
            badge.setText("99+");
            badge.setVisibility(VISIBLE);
        } else if (count < 1) {
            badge.setVisibility(GONE);
        } else {
            badge.setText(String.valueOf(count));
            badge.setVisibility(VISIBLE);
        }
    }

    /** Hides the tab's badge. */
    public void clearMsgPoint(int position) {
        if (position < 0 || position >= msgPointViews.size()) {
            return;
        }
        msgPointViews.get(position).setVisibility(GONE);
    }

    // ---- internals ----

    private View createTab(final int index) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (index < normalIconItems.length) {
            column.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        }

        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSizeSp);
        title.setGravity(Gravity.CENTER);
        if (index < titleItems.length) {
            title.setText(titleItems[index]);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = index < normalIconItems.length ? tabTextTop : 0;
            column.addView(title, titleParams);
        }
        tab.addView(column, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, msgPointTextSizeSp);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(msgPointSize);
        badge.setPadding(dp(2), 0, dp(2), 0);
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setColor(Color.parseColor("#ff0000"));
        badgeBackground.setCornerRadius(msgPointSize / 2f);
        badge.setBackground(badgeBackground);
        badge.setVisibility(GONE);
        // Top-right corner of the icon: centred, then moved right by half the icon.
        LayoutParams badgeParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, msgPointSize,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = iconSize;
        badgeParams.topMargin = Math.max(0, (navigationHeight - iconSize - tabTextTop - dp(16)) / 2 - msgPointSize / 2);
        tab.addView(badge, badgeParams);

        tab.setOnClickListener(v -> {
            if (onTabClickListener == null || !onTabClickListener.onTabClickEvent(v, index)) {
                showPage(index);
                select(index);
            }
        });

        iconViews.add(icon);
        titleViews.add(title);
        msgPointViews.add(badge);
        return tab;
    }

    /** Shows the selected icon and title colour on the tab at position, the normal ones elsewhere. */
    private void select(int position) {
        for (int i = 0; i < iconViews.size(); i++) {
            boolean selected = i == position;
            int[] icons = selected ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                iconViews.get(i).setImageResource(icons[i]);
            }
            titleViews.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
        }
    }

    private void updatePagerPadding() {
        container.setPadding(0, 0, 0, hasPadding ? navigationHeight + lineHeight : 0);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows the fragment of a tab: added on its first selection, marked visible first. */
    private void showPage(int position) {
        if (fragmentManager == null || position < 0 || position >= fragmentList.size() || position == current) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current >= 0 && current < fragmentList.size()) {
            Fragment old = fragmentList.get(current);
            old.setUserVisibleHint(false);
            transaction.hide(old);
        }
        Fragment fragment = fragmentList.get(position);
        fragment.setUserVisibleHint(true);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(container.getId(), fragment);
        }
        transaction.commitAllowingStateLoss();
        current = position;
    }
}
