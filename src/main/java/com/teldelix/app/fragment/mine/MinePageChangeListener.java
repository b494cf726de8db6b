package com.teldelix.app.fragment.mine;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps MineFragment.worksType on the selected tab (0 works, 1 likes, 2 collection), so a pull to
 * refresh reloads the list that is showing.
 */
class MinePageChangeListener implements ViewPager.OnPageChangeListener {
    final MineFragment fragment;

    MinePageChangeListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is used as the worksType code as it stands, so the tab order must stay
        // works, likes, collection.
        fragment.worksType = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
