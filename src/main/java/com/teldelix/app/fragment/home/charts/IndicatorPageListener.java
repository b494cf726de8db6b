/*
 * Keeps the fragment's custom row of banner dots in step with the pager. On each page selection it
 * shrinks the previously selected dot back to the small normal image and widens the newly selected
 * one. It reads and writes the fragment's currentBannerPosition and uses its mIndicatorView and
 * indicator images, so one ImageView per list entry must already be in mIndicatorView before pages
 * change.
 */
package com.teldelix.app.fragment.home.charts;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.teldelix.app.util.AppUtils;

import java.util.List;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    final NewChartsFragment fragment;
    final List list;

    IndicatorPageListener(NewChartsFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 切换指示器
     */
    @Override
    public void onPageSelected(int position) {
        if (fragment.mIndicatorView == null) {
            return;
        }
        // 上一次选中位置及当前选中位置
        int lastSelectPosition = (fragment.currentBannerPosition + list.size()) % list.size();
        int currentSelectPosition = (position + list.size()) % list.size();

        // 更新上一次选中位置
        ImageView lastIndicator = (ImageView) fragment.mIndicatorView.getChildAt(lastSelectPosition);
        LinearLayout.LayoutParams lastParams = (LinearLayout.LayoutParams) lastIndicator.getLayoutParams();
        lastParams.width = AppUtils.dpToPx(4f);
        lastParams.height = AppUtils.dpToPx(4f);
        lastIndicator.setLayoutParams(lastParams);
        lastIndicator.setImageResource(fragment.normalIndicatorRes);

        // 更新当前选中位置
        ImageView currentIndicator = (ImageView) fragment.mIndicatorView.getChildAt(currentSelectPosition);
        LinearLayout.LayoutParams currentParams = (LinearLayout.LayoutParams) currentIndicator.getLayoutParams();
        currentParams.width = AppUtils.dpToPx(9f);
        currentParams.height = AppUtils.dpToPx(4f);
        currentIndicator.setLayoutParams(currentParams);
        currentIndicator.setImageResource(fragment.selectedIndicatorRes);

        fragment.currentBannerPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
