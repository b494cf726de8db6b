/*
 * Recolours the activity's ViewPager background whenever a page becomes selected and ignores
 * scroll progress and scroll-state events.
 */
package com.teldelix.app.ui.activities;

import androidx.viewpager.widget.ViewPager;

import com.teldelix.app.R;

class ActDetailsPageChangeListener implements ViewPager.OnPageChangeListener {

    final ActDetailsActivity activity;

    ActDetailsPageChangeListener(ActDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 gets general_text_F2, and every other index gets white; for example,
        // selecting page 2 paints it white.
        activity.mViewPager.setBackgroundColor(activity.getResources().getColor(position == 0 ? R.color.general_text_F2 : R.color.white));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
