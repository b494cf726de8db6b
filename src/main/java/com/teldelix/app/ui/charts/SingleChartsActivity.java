package com.teldelix.app.ui.charts;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.util.WxShare;
import com.teldelix.app.view.tabTop.SlidingTabLayout;

/**
 * Single (match) chart, opened from the charts home with "subject_code". Two ChartsWorksFragment
 * tabs over the subject's works: the chart top list (charts_type 16) and all works (17).
 * Buttons: back, share, and "all" which turns to the all-works tab.
 */
public class SingleChartsActivity extends BaseActivity {

    /**
     * Index 0 is the chart top list, 1 all works; the "all" button's setCurrentItem(1) depends on
     * this order, and tabTitles follows it.
     */
    private static final int[] CHART_TYPES = {16, 17};

    View mTitleBar;
    View mBackToPrevious;
    View mShareView;
    View mAllView;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    private String subjectCode;
    private String[] tabTitles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_charts;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {
        // Assumes extras are present; without them this throws.
        subjectCode = getIntent().getExtras().getString("subject_code");
        tabTitles = new String[]{getString(R.string.charts_rank), getString(R.string.works)};
    }

    @Override
    protected void initEvents() {
        // The limit equals the page count, so neither tab's fragment is dropped when switching.
        mViewPager.setOffscreenPageLimit(CHART_TYPES.length);
        mViewPager.setAdapter(new ChartsPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void reloadOnResume() {
    }

    @Override
    protected void onNoNetwork() {
    }

    /**
     * No request of its own; each tab is given the subject code.
     */
    @Override
    protected void onNetworkAvailable() {
    }

    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_previous:
                finish();
                break;
            case R.id.charts_share:
                WxShare.shareHomeMiniProgram(getString(R.string.charts), null);
                break;
            case R.id.charts_all:
                // Index 1 is the all-works tab (charts_type 17).
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    class ChartsPagerAdapter extends FragmentPagerAdapter {

        ChartsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            // Both tabs get the same subject_code; only charts_type differs.
            args.putInt("charts_type", CHART_TYPES[position]);
            args.putString("subject_code", subjectCode);
            return ChartsWorksFragment.newInstance(args);
        }

        @Override
        public int getCount() {
            return CHART_TYPES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
