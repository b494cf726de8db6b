/*
 * Declares the view fields of a screen made of a title bar with a location row, name text and a
 * nearby-devices image, plus a banner, four entry tiles, four sections that each pair an "all"
 * view with a RecyclerView, and a no-more text. FoundFragment_ViewBinding fills these fields from
 * R.layout.fragment_found. initData, initView, OnBannerClick and onClicked all have empty bodies,
 * so the screen shows only its layout.
 */
package com.teldelix.app.fragment.found;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldelix.app.R;
import com.teldelix.app.base.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

public class FoundFragment extends BaseFragment
        implements FoundView, OnBannerListener {
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.location_chose)
    LinearLayout mLocationChose;
    @BindView(R.id.location_name)
    TextView mLocationName;
    @BindView(R.id.near_devices)
    ImageView mNearDevices;

    @BindView(R.id.found_banner)
    Banner mFoundBanner;

    @BindView(R.id.found_activity)
    LinearLayout mFoundActivity;
    @BindView(R.id.found_job)
    LinearLayout mFoundJob;
    @BindView(R.id.found_love)
    LinearLayout mFoundLove;
    @BindView(R.id.found_recruit)
    LinearLayout mFoundRecruit;

    @BindView(R.id.found_act_view)
    LinearLayout mFoundActView;
    @BindView(R.id.found_act_all)
    LinearLayout mFoundActAll;
    @BindView(R.id.act_recycler_view)
    RecyclerView mActRecyclerView;

    @BindView(R.id.found_love_view)
    LinearLayout mFoundLoveView;
    @BindView(R.id.found_love_all)
    LinearLayout mFoundLoveAll;
    @BindView(R.id.love_recycler_view)
    RecyclerView mLoveRecyclerView;

    @BindView(R.id.found_job_view)
    LinearLayout mFoundJobView;
    @BindView(R.id.found_job_all)
    LinearLayout mFoundJobAll;
    @BindView(R.id.job_recycler_view)
    RecyclerView mJobRecyclerView;

    @BindView(R.id.found_recruit_view)
    LinearLayout mFoundRecruitView;
    @BindView(R.id.found_recruit_all)
    LinearLayout mFoundRecruitAll;
    @BindView(R.id.recruit_recycler_view)
    RecyclerView mRecruitRecyclerView;
    @BindView(R.id.no_more_view)
    TextView mNoMoreView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_found;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Receives the index of the tapped banner page; the body does nothing with it.
     */
    @Override
    public void OnBannerClick(int i) {

    }

    /**
     * One handler serves ten views: the location row, the nearby-devices image, the four entry
     * tiles and the four "all" views. view.getId() tells them apart.
     */
    @OnClick({R.id.location_chose, R.id.near_devices, R.id.found_activity, R.id.found_love, R.id.found_job,
            R.id.found_recruit, R.id.found_act_all, R.id.found_love_all, R.id.found_job_all, R.id.found_recruit_all})
    public void onClicked(View view){

    }


}
