package com.teldelix.app.ui.charts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.view.tabTop.SlidingTabLayout;

/**
 * MV chart, opened from the charts home with "charts_week_code", "charts_month_code" and
 * "cover_pic". Shows the cover and two ChartsWorksFragment tabs: the week chart (charts_type 14)
 * and the month chart (15), each with its chart code.
 */
public class MvChartsActivity extends BaseActivity {

    /**
     * Index 0 is the week tab and 1 the month tab; CHART_TYPES, chartCodes and tabTitles are read
     * by the same position, so all three keep this order and length.
     */
    private static final int[] CHART_TYPES = {14, 15};

    View mTitleBar;
    View mBackToPrevious;
    ImageView mCoverView;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    private String[] chartCodes;
    private String coverPic;
    private String[] tabTitles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mv_charts;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {
        // Assumes extras are present; without them getExtras() is null and this throws.
        Bundle extras = getIntent().getExtras();
        chartCodes = new String[]{extras.getString("charts_week_code"), extras.getString("charts_month_code")};
        coverPic = extras.getString("cover_pic");
        tabTitles = new String[]{getString(R.string.charts_week), getString(R.string.charts_month)};
    }

    @Override
    protected void initEvents() {
        ImageLoader.loadImage(this, coverPic, mCoverView);
        // With the limit equal to the page count, both chart fragments stay alive when switching
        // tabs.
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
     * No request of its own here.
     */
    @Override
    protected void onNetworkAvailable() {
    }

    public void onClicked(View view) {
        if (view.getId() == R.id.back_to_previous) {
            finish();
        }
    }

    class ChartsPagerAdapter extends FragmentPagerAdapter {

        ChartsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for the
            // position, so the arguments are read from the fields at that time.
            Bundle args = new Bundle();
            args.putInt("charts_type", CHART_TYPES[position]);
            args.putString("charts_code", chartCodes[position]);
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
