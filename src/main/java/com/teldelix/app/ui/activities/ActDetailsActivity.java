package com.teldelix.app.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.model.MatchBean;
import com.teldelix.app.ui.match.EnrollInActivity;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.WxShare;
import com.teldelix.app.view.tabTop.SlidingTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Activity (match) details, opened from the activity list and from "my joined matches" with the
 * "match_details" MatchBean (and "join_match" when already joined, which hides the enrol button).
 * Shows cover, title and intro, and two ActContentFragment tabs: works (position 0) and ranking
 * (position 1). Buttons: share (WeChat web page with the cover as thumbnail), contestants,
 * enrol and the details page. The contestants count comes from /subject/getNewestApply.
 */
public class ActDetailsActivity extends BaseActivity {

    View mTitleBar;
    View mBackToPrevious;
    View mShareView;
    ImageView mCoverView;
    TextView mTitleView;
    TextView mIntroView;
    View mContestantsView;
    TextView mContestantsCount;
    TextView mEnrollView;
    View mNextView;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    /** Cover bytes for the share thumbnail; set by ActDetailsImageHandler once loaded. */
    byte[] shareImage;

    /**
     * Messages are cleared in onDestroy, so a late cover does not reach a finished activity.
     */
    private final Handler imageHandler = new Handler(new ActDetailsImageHandler(this));

    private MatchBean matchBean;
    private boolean joinMatch;
    private String[] tabTitles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_act_details;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // May be null; initEvents and onClicked then skip everything but the back button.
        matchBean = (MatchBean) extras.getSerializable("match_details");
        // Read as false when the extra is missing.
        joinMatch = extras.getBoolean("join_match");
        tabTitles = new String[]{getString(R.string.works), getString(R.string.charts_rank)};
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEvents() {
        // Without a match nothing is shown and the pager gets no adapter, since
        // ContentPagerAdapter reads matchBean.
        if (matchBean == null) {
            return;
        }
        ImageLoader.loadImage(this, matchBean.getX042Pic(), mCoverView);
        mTitleView.setText(matchBean.getX042Subjecttitle());
        mIntroView.setText(matchBean.getX042Intro());
        // A joined match cannot be entered again.
        if (joinMatch) {
            AppUtils.hideView(mEnrollView);
        }
        // The thumbnail is fetched up front so it is ready when share is pressed.
        AppUtils.loadUrlBitmapAsync(matchBean.getX042Pic(), imageHandler);

        loadContestantCount();

        // With a limit of 2, both tabs stay in memory while switching.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mViewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ActDetailsPageChangeListener(this));
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void reloadOnResume() {
    }

    @Override
    protected void onNoNetwork() {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    public void onClicked(View view) {
        // Back is handled first so it works even without a match.
        if (view.getId() == R.id.back_to_previous) {
            finish();
            return;
        }
        if (matchBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.act_details_share:
                // shareImage is null until the cover has loaded.
                WxShare.shareWebpage(matchBean.getX042Remark(), matchBean.getX042Subjecttitle(),
                        matchBean.getX042Intro(), shareImage, WxShare.defaultScene);
                break;
            case R.id.act_details_contestants:
                bundle.putString("subject_code", matchBean.getX042Subjectcode());
                bundle.putString("match_title", matchBean.getX042Subjecttitle());
                openActivityWithExtras(ContestantActivity.class, bundle);
                break;
            case R.id.act_details_enroll:
                bundle.putString("subject_code", matchBean.getX042Subjectcode());
                // The fee goes on as text.
                bundle.putString("fee", matchBean.getX042Fee() + "");
                bundle.putString("match_title", matchBean.getX042Subjecttitle());
                openActivityWithExtras(EnrollInActivity.class, bundle);
                break;
            case R.id.act_details_next:
                bundle.putString("title", matchBean.getX042Subjecttitle());
                bundle.putString("cover_pic", matchBean.getX042Pic2());
                openActivityWithExtras(DetailsSecondActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /** EnrollInActivity posts "update_act_contestants" after a successful enrolment. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent event) {
        if ("update_act_contestants".equals(event.getMessage())) {
            // Keeps the state in line with the hidden button, as if opened with "join_match".
            joinMatch = true;
            AppUtils.hideView(mEnrollView);
            loadContestantCount();
        }
    }

    /** Shows how many have enrolled (/subject/getNewestApply). */
    private void loadContestantCount() {
        Map<String, String> params = new HashMap<>();
        // Missing prefs give null values in the map.
        params.put("memberCode", PrefsHelper.getStringOrNull("memberCode"));
        params.put("subjectCode", matchBean.getX042Subjectcode());
        params.put("token", PrefsHelper.getStringOrNull("token"));
        // The sign is taken over the other parameters only, so it is added to a copy after
        // signing.
        Map<String, String> request = new HashMap<>(params);
        request.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().fetchContestant(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("newest apply - " + result.getMessage() + " - " + result.getCode());
                    // Success is flag true with code 20000; other replies leave the count as it
                    // was.
                    if (result.isFlag() && result.getCode() == 20000 && result.getData() != null) {
                        mContestantsCount.setText(String.valueOf(result.getData().getNewestApplyCount()));
                    }
                }, LogUtils::logThrowable));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a cover message still pending, so the handler stops reaching this activity.
        imageHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    class ContentPagerAdapter extends FragmentPagerAdapter {

        ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle arguments = new Bundle();
            // 0 is the works tab, 1 the ranking tab, in the order of tabTitles.
            arguments.putInt("position", position);
            arguments.putString("title", matchBean.getX042Subjecttitle());
            arguments.putString("subject_code", matchBean.getX042Subjectcode());
            arguments.putString("cover_pic", matchBean.getX042Pic2());
            return ActContentFragment.newInstance(arguments);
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
