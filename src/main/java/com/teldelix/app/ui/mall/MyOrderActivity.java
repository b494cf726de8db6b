/*
 * Shows the user's orders as swipeable tabs, one page per title in mall_order_tabs. initData loads
 * the titles and creates the fragment store. initEvents then sizes the pager and attaches the
 * adapter. The adapter builds each page's OrderContentFragment with an order_type argument derived
 * from the page's position.
 */
package com.teldelix.app.ui.mall;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.view.tabTop.SlidingTabLayout;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.back_to_previous)
    RelativeLayout mBackToPrevious;
    @BindView(R.id.title_txt)
    TextView mTitleText;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Keyed by page position; an entry is replaced each time the adapter builds that page again.
     */
    private SparseArray<BaseFragment> mFragments;
    private String[] tabTitles;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.my_order));
        // With every page allowed off screen, each tab's fragment is kept alive while swiping.
        // This needs tabTitles already loaded by initData.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mViewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        // The tab strip reads its titles and count from the pager's adapter, so it is linked only
        // after setAdapter.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void initData() {
        tabTitles = getResources().getStringArray(R.array.mall_order_tabs);
        mFragments = new SparseArray<>();
    }

    @Override
    protected void reloadOnResume() {

    }

    @OnClick({R.id.back_to_previous})
    public void onClicked(View view) {
        if (view.getId() == R.id.back_to_previous) {
            finish();
        }
    }

    class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            LogUtils.logInfo(position + " -- 点击");
            Bundle bundle = new Bundle();
            // Position maps to a code: 0 gives "ALL", 1 gives "00", 2 gives "01", 3 gives "02" and
            // 4 gives "03". A sixth title at position 5 would get an empty string.
            bundle.putString("order_type",
                    position == 0 ? "ALL"
                            : position == 1 ? "00"
                            : position == 2 ? "01"
                            : position == 3 ? "02"
                            : position == 4 ? "03" : "");
            // The new fragment is stored over any earlier entry for this position, and that same
            // instance is returned.
            mFragments.put(position, OrderContentFragment.newInstance(bundle));
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
