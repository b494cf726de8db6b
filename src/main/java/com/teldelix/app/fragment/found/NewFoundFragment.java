/*
 * Builds a screen with three entry views that open activities, a tabbed ViewPager and a
 * pull-to-refresh layout. The ViewPager holds one FoundContentFragment per title in
 * R.array.found_array. A refresh posts an EventBus message that names the list of the selected
 * tab. The spinner stops only when a "close_refresh" event comes back. initData must run before
 * the adapter is set in initView, because getCount and getPageTitle read mTitles and getItem
 * writes to mFragments.
 */
package com.teldelix.app.fragment.found;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.teldelix.app.R;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.StatusBarUtils;
import com.teldelix.app.ui.device.NewDevicesListActivity;
import com.teldelix.app.ui.found.FoundCompositionActivity;
import com.teldelix.app.ui.found.FoundFriendsActivity;
import com.teldelix.app.view.RefreshView;
import com.teldelix.app.view.tabTop.SlidingTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewFoundFragment extends BaseFragment {
    @BindView(R.id.tv_title_top)
    TextView mTitleText;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.nsv_viewpager_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.found_people)
    TextView mfoundPeople;
    @BindView(R.id.found_video)
    TextView mfoundVideo;
    @BindView(R.id.found_devices)
    TextView mfoundDevices;
    @BindView(R.id.vp_found_content)
    ViewPager mViewPager;
    @BindView(R.id.stablayout)
    SlidingTabLayout mTabLayout;
    /**
     * Keyed by page position; getItem overwrites the entry for a position each time it creates a
     * fragment.
     */
    private SparseArray<BaseFragment> mFragments;
    private String[] mTitles;
    private Activity mActivity;
    /**
     * Index of the selected page, 0 until a page change is reported; the refresh listener reads it
     * to choose which list to reload.
     */
    int mListType;
    /**
     * Dispatches on the clicked view's id; any id other than the three bound ones falls through
     * and does nothing.
     */
    @OnClick({R.id.found_people, R.id.found_video, R.id.found_devices})
    public void onClicked(View view){
        switch (view.getId()){
            case R.id.found_people:
                openActivity(FoundFriendsActivity.class);
                break;
            case R.id.found_video:
                openActivity(FoundCompositionActivity.class);
                break;
            case R.id.found_devices:
                openActivity(NewDevicesListActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_found_new;
    }

    @Override
    public void initImmersionBar() {
        // Reads mActivity, so onAttach must have run first.
        StatusBarUtils.setStatusBarColor(mActivity, getResources().getColor(R.color.white), true);
    }

    @Override
    protected void initData() {
        mFragments = new SparseArray<>();
        // One page and one tab label per string in this array; its length is the adapter's page
        // count.
        mTitles = getResources().getStringArray(R.array.found_array);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without unregistering in between.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(this, mRefreshLayout);
        // Keeps up to two pages on each side of the current one alive, so those are not rebuilt
        // while they stay within that range.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new FoundPagerAdapter(getChildFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // Stored so that a later pull-to-refresh targets the list of this tab.
                mListType = position;
            }
        });
        // Pull-to-refresh is only allowed while the app bar is fully expanded
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the app bar is fully expanded and negative while it
            // collapses; for example, -10 disables refresh.
            if(verticalOffset >= 0){
                mRefreshLayout.setEnableRefresh(true);
            }else{
                mRefreshLayout.setEnableRefresh(false);
            }
        });
        RefreshView headerView = new RefreshView(mActivity);
        headerView.setArrowResource(R.drawable.arrow);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListener());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so that initImmersionBar and the refresh header have an Activity without calling
        // getActivity each time.
        mActivity = activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the view is gone, so onMyEvent no longer touches
        // mRefreshLayout.
        EventBus.getDefault().unregister(this);
    }

    class FoundPagerAdapter extends FragmentPagerAdapter {

        public FoundPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position stays below mTitles.length because getCount returns that length.
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            LogUtils.logInfo(position + " -- 点击");
            Bundle bundle = new Bundle();
            // The content fragment receives its page index under the key "found_type_list".
            bundle.putInt("found_type_list", position);
            // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment
            // for that position, so the map keeps the latest instance created for each page.
            mFragments.put(position, FoundContentFragment.newInstance(bundle));
            return mFragments.get(position);
        }
    }
    /**
     * Page 0 posts "update_hot_list"; any other page, such as 1, posts "update_recommand_list".
     * The spinner keeps running until onMyEvent receives "close_refresh".
     */
    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            // Ask the list of the selected tab to reload
            EventBus.getDefault().post(new MessageEvent(mListType ==0 ? "update_hot_list":"update_recommand_list"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent event){
        // Only "close_refresh" is acted on; every other tag is ignored.
        switch (event.getTag()){
            case "close_refresh":
                mRefreshLayout.finishRefreshing();
                break;
        }
    }
}
