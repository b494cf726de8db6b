/*
 * Hosts the home screen: a title bar with search and scan buttons over a three-page ViewPager of
 * recommend, charts and activities fragments, tied to a sliding tab strip. Page changes and
 * visibility changes post EventBus messages that pause or resume video and ask for a bar color
 * update, and they restyle the title bar so page 0 is light on transparent and the other pages are
 * dark on a background. The scan button starts the capture screen with request code 277.
 * onActivityResult then picks one of two POST requests from the scanned text, or shows an
 * unknown-code toast. currentPage and isFirstPageSelected carry the selected page from
 * onPageSelected to onVisible.
 */
package com.teldelix.app.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.common.AccountUtils;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.fragment.home.activities.ActivitiesFragment;
import com.teldelix.app.fragment.home.charts.NewChartsFragment;
import com.teldelix.app.fragment.home.recommend.HRecommendFragment;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.search.SearchActivity;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.view.tabTop.SlidingTabLayout;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

//首页
public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private final String TAG = HomeFragment.class.getSimpleName();

    @BindView(R.id.home_title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.img_search)
    ImageView mSearchImg;
    @BindView(R.id.img_scan)
    ImageView mScanImg;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Filled in initData from the tab_title array. Each title index needs a matching entry in
     * fragments, because getItem looks fragments up by the same position.
     */
    private String[] tabTitles;
    private String memberCode;
    /**
     * Page fragments keyed by positions 0 to 2, built once in initData and handed back as the same
     * instances by HomePagerAdapter.getItem.
     */
    private SparseArray<BaseFragment> fragments = new SparseArray<>();
    private int currentPage = 0;//当前显示界面
    /**
     * True while page 0 is the selected page. It starts true because the pager opens on page 0,
     * and onVisible reads it to decide whether to resume video.
     */
    private boolean isFirstPageSelected = true;
    /**
     * Counts onVisible calls so the first showing can be told apart from later returns.
     */
    private int visibleCount;//页面可见的次数


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Each time home becomes visible it asks for a bar color update over EventBus, then
        // reapplies the tab style of the page that was showing.
        EventBus.getDefault().post(new MessageEvent("update_bar_color"));
        LogUtils.logInfo("home visible" + (currentPage == 0));
        applyTabStyle(currentPage == 0);
        // Incremented before the check below, so the first visibility gives 1 and posts no resume.
        // A return after hiding gives 2 or more.
        visibleCount++;
        //再次可见且停留在第一页时继续播放视频
        if (visibleCount > 1 && isFirstPageSelected) {
            EventBus.getDefault().post(new MessageEvent("resume_video"));
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        LogUtils.logInfo("home no visible");
        // Pauses video whenever home is hidden, whatever page is selected. onVisible resumes it
        // only if page 0 is still selected.
        EventBus.getDefault().post(new MessageEvent("pause_video"));
    }

    @Override
    protected void initData() {
        ImmersionBar.setTitleBar(this, mTitleBar);
        tabTitles = getResources().getStringArray(R.array.tab_title);
        // Read only here and later sent by postWxQrScan, so a value saved after initData is not
        // picked up.
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        fragments.put(0, HRecommendFragment.newInstance());
        fragments.put(1, NewChartsFragment.newInstance());
        fragments.put(2, ActivitiesFragment.newInstance());
    }

    @Override
    protected void initView() {
        // With three pages and a limit of 3, no page ever falls outside the limit, so every page
        // fragment keeps its view while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        // The adapter reads tabTitles and fragments, so initData must have filled both before the
        // pager queries it.
        mViewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager()));
        mViewPager.addOnPageChangeListener(this);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void onPageSelected(int position) {
        //通知暂停或继续视频播放
        isFirstPageSelected = position == 0;
        currentPage = position;
        // Restyles on every selection. For example, moving to page 2 gives dark tab text, the
        // title bar background and dark icons, and pause_video is posted.
        applyTabStyle(position == 0);
        if (position == 0) {
            EventBus.getDefault().post(new MessageEvent("resume_video"));
        } else {
            EventBus.getDefault().post(new MessageEvent("pause_video"));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 277 matches the request code passed to the capture screen in onClicked. A cancelled scan
        // or any other request code is ignored.
        if (requestCode == 277 && resultCode == Activity.RESULT_OK) {
            String result = intent.getStringExtra("result");
            //处理扫描结果
            if (!StringUtils.isEmpty(result)) {
                //扫描结果回调
                if (result.contains("weixin.qq.com")) {
                    // The weixin.qq.com substring is checked first, so such text goes to
                    // postWeixinScan even if its host would also match the configured domain.
                    postWeixinScan(result);
                } else if (isHostInDomain(result, System.getProperty("teldelix.wxscan.domain", "wx.vendor.example"))) {
                    postWxQrScan(result);
                } else {
                    ToastUtils.showCustomShortToast(getContext().getString(R.string.unknown_qr_code));
                }
            } else {
                ToastUtils.showCustomShortToast(getContext().getString(R.string.unknown_qr_code));
            }
        }
    }

    @OnClick({R.id.img_search, R.id.img_scan})
    public void onClicked(View v) {
        if (v.getId() == R.id.img_search) {
            //搜索
            openActivity(SearchActivity.class);
        } else {
            // Any click other than search is treated as scan. The same 277 is checked in
            // onActivityResult.
            openActivityForResult(CaptureActivity.class, 277);
        }
    }

    private static boolean isHostInDomain(String url, String domain) {
        try {
            // Surrounding whitespace is dropped before parsing, since a space is not allowed in a
            // URI and would raise URISyntaxException.
            URI uri = new URI(url.trim());
            String scheme = uri.getScheme();
            String host = uri.getHost();
            // A string without a scheme, or a URI such as mailto: that has no host, cannot match.
            if (scheme == null || host == null) {
                return false;
            }
            scheme = scheme.toLowerCase(Locale.ROOT);
            if (!scheme.equals("http") && !scheme.equals("https")) {
                return false;
            }
            host = host.toLowerCase(Locale.ROOT);
            return host.equals(domain) || host.endsWith("." + domain);
        } catch (URISyntaxException e) {
            return false;
        }
    }

    //微信扫一扫
    private void postWxQrScan(String eventKey) {
        // Posts the scan event to the scanned URL itself, with the same profile fields as
        // postWeixinScan plus memberCode. The server's message is shown in a long toast.
        String unionid = PrefsHelper.getStringOrNull("unionid");//微信Id
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("toUserName", "YOUR_WECHAT_ACCOUNT_ID");
        params.put("fromUserName", "appuser");
        // createTime is the current epoch time in milliseconds, as a decimal string.
        params.put("createTime", System.currentTimeMillis() + "");
        params.put("msgType", "event");
        params.put("event", "scan");
        params.put("eventKey", eventKey);
        // Without a stored unionid, appuser_ followed by the user's mobile number is sent in its
        // place.
        params.put("unionid", StringUtils.isEmpty(unionid) ? "appuser_" + AccountUtils.getUser().getX001Mobile() : unionid);
        params.put("nickName", AccountUtils.getUser().getX001Nickname());
        params.put("sex", AccountUtils.getUser().getX005Gendercode());
        params.put("headImgUrl", AccountUtils.getUser().getX001Photo());
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // toasts can be shown.
        addDisposable(ApiClient.getInstance().postUrlForString(eventKey, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo(result.toString());
                    ToastUtils.showCustomLongToast(result.getMessage());
                }, e -> {
                    LogUtils.logThrowable(e);
                    ToastUtils.showCustomShortToast(getString(R.string.request_failure));
                }));
    }

    //微信扫一扫
    private void postWeixinScan(String eventKey) {
        // Posts the same event fields, without memberCode, to the endpoint taken from the
        // teldelix.wxthirdscan.url system property. The scanned text travels only as eventKey.
        String unionid = PrefsHelper.getStringOrNull("unionid");//微信Id
        Map<String, String> params = new HashMap<>();
        params.put("toUserName", "YOUR_WECHAT_ACCOUNT_ID");
        params.put("fromUserName", "appuser");
        params.put("createTime", System.currentTimeMillis() + "");
        params.put("msgType", "event");
        params.put("event", "scan");
        params.put("eventKey", eventKey);
        params.put("unionid", StringUtils.isEmpty(unionid) ? "appuser_" + AccountUtils.getUser().getX001Mobile() : unionid);
        params.put("nickName", AccountUtils.getUser().getX001Nickname());
        params.put("sex", AccountUtils.getUser().getX005Gendercode());
        params.put("headImgUrl", AccountUtils.getUser().getX001Photo());
        addDisposable(ApiClient.getInstance().postUrlForRaw(System.getProperty("teldelix.wxthirdscan.url", "http://app.vendor.example/thirdapi/wxthirdscan"), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // The raw body is read as text and parsed as JSON. errcode 0 shows the success
                    // toast and any other value shows the failure toast. A body that is not JSON,
                    // or that lacks errcode, makes this lambda throw. RxJava passes that to the
                    // error lambda below, so the failure toast is shown.
                    String result = body.string();
                    JSONObject responseObj = new JSONObject(result);
                    int errcode = responseObj.getInt("errcode");
                    ToastUtils.showCustomLongToast(getString(errcode == 0 ? R.string.request_success : R.string.request_failure));
                }, e -> {
                    LogUtils.logThrowable(e);
                    ToastUtils.showCustomShortToast(getString(R.string.request_failure));
                }));
    }

    /**
     * Page 0 gets white selected and unselected tab text, no title bar background (resource 0
     * clears it) and light icons. Any other page gets blue tab text, the title bar background
     * drawable and dark icons. It is called from onVisible and onPageSelected, so the views must
     * already be bound.
     */
    public void applyTabStyle(boolean isFirstPage) {
        mTabLayout.setTextSelectColor(Color.parseColor(isFirstPage ? "#FFFFFF" : "#0553A8"));
        mTabLayout.setTextUnselectColor(Color.parseColor(isFirstPage ? "#FFFFFF" : "#1F6D9E"));
        mTitleBar.setBackgroundResource(isFirstPage ? 0 : R.drawable.ic_title_bar_bg);
        mSearchImg.setImageResource(isFirstPage ? R.mipmap.ic_head_search : R.mipmap.ic_search_dark);
        mScanImg.setImageResource(isFirstPage ? R.mipmap.ic_head_scan : R.mipmap.ic_scan_dark);
    }

    /**
     * Serves the prebuilt page fragments. As an inner class it reads the fragment's tabTitles and
     * fragments directly.
     */
    class HomePagerAdapter extends FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            LogUtils.logInfoWithTag(TAG, position + " -- 点击");
            // Returns the instance made in initData instead of creating a new fragment.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows the tab title array, not the size of fragments.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }
}
