/*
 * Shows the signed-in member's personal center: it fetches the profile and counts, fills the
 * header views, and hosts a three-page pager of the member's works, votes and collection lists.
 * initData reads memberCode and token from preferences, and every signed request here
 * (loadUserInfo, loadSystemPublish, resumePublic, setWorksPrivate) reads those fields, so they
 * must be set before a request is built. The profile is reloaded by pull-to-refresh and by
 * EventBus "update_user_info" messages. Refresh also posts a list-update message chosen by the
 * current tab. QR results from the scanner go to one of two scan handlers. A server-driven dialog
 * routes its two buttons to resumePublic or setWorksPrivate.
 */
package com.teldelix.app.fragment.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.callback.ConfirmCancelListener;
import com.teldelix.app.common.AccountUtils;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.model.SystemPublish;
import com.teldelix.app.model.UserInfoBean;
import com.teldelix.app.model.UserViewInfo;
import com.teldelix.app.ui.contacts.ContactsActivity;
import com.teldelix.app.ui.mall.MyOrderActivity;
import com.teldelix.app.ui.mine.FansActivity;
import com.teldelix.app.ui.mine.FollowActivity;
import com.teldelix.app.ui.mine.HistoryActivity;
import com.teldelix.app.ui.mine.JoinMatchActivity;
import com.teldelix.app.ui.mine.MemberPointActivity;
import com.teldelix.app.ui.mine.couponOffers.OffersActivity;
import com.teldelix.app.ui.mine.customBackg.CustomBgActivity;
import com.teldelix.app.ui.setting.EditInfoActivity;
import com.teldelix.app.ui.setting.SettingActivity;
import com.teldelix.app.view.RefreshView;
import com.teldelix.app.view.tabTop.SlidingTabLayout;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 个人中心
 */

public class MineFragment extends BaseFragment implements ConfirmCancelListener {
    /**
     * Used as the log tag when the pager adapter creates a page.
     */
    private String TAG = MineFragment.class.getSimpleName();
    /**
     * Read from preferences in initData, then sent with every request and passed as
     * "author_member" to the follow and fans screens and to each works page.
     */
    private String memberCode;
    private String token;
    /**
     * Set in onAttach and used for the refresh header, image loading, toasts and the publish
     * dialog, so it is null until the fragment is attached.
     */
    private Context context;
    @BindView(R.id.mine_head_img)
    ImageView mMineHeadImg;
    @BindView(R.id.mine_edit_info)
    TextView mMineEditInfo;
    @BindView(R.id.mine_concern_view)
    LinearLayout mMineConcernView;
    @BindView(R.id.mine_fans_view)
    LinearLayout mMineFansView;
    @BindView(R.id.mine_look_view)
    LinearLayout mMineLookView;
    @BindView(R.id.mine_contacts_view)
    LinearLayout mMineContactsView;
    @BindView(R.id.mine_coupon_view)
    LinearLayout mMineCouponView;
    @BindView(R.id.mine_point_view)
    LinearLayout mMinePointView;
    @BindView(R.id.mine_resume_view)
    LinearLayout mMineResumeView;
    @BindView(R.id.mine_tabLayout)
    SlidingTabLayout mMineTabLayout;
    @BindView(R.id.mine_viewPager)
    ViewPager mMineViewPager;
    @BindView(R.id.mine_appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mine_refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.mine_scan)
    ImageView mMineScan;
    @BindView(R.id.mine_setting)
    ImageView mMineSetting;
    @BindView(R.id.mine_nickName)
    TextView mMineNickName;
    @BindView(R.id.mine_sex)
    ImageView mMineSex;
    @BindView(R.id.mine_age)
    TextView mMineAge;
    @BindView(R.id.mine_address)
    TextView mMineAddress;
    @BindView(R.id.mine_signature_text)
    TextView mMineSignatureText;
    @BindView(R.id.mine_showme_id)
    TextView mMineShowmeId;
    @BindView(R.id.mine_concern_count)
    TextView mMineConcernCount;
    @BindView(R.id.mine_fans_count)
    TextView mMineFansCount;
    @BindView(R.id.mine_look_count)
    TextView mMineLookCount;
    @BindView(R.id.mine_contacts_count)
    TextView mMineContactsCount;
    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.mine_custom_bg_view)
    LinearLayout mMineCustomBgView;
    @BindView(R.id.mine_join_view)
    LinearLayout mMineJoinView;
    /**
     * Replaced by the server's member object on each successful profile load. initData seeds it
     * with an empty bean so the click handlers have an object before the first response.
     */
    private UserInfoBean userInfo;
    /**
     * Its length of 3 fixes the page count. Entries stay null until the first successful profile
     * load writes count-plus-label titles into it.
     */
    private String[] tabTitles = new String[3];
    /**
     * Holds the value passed as "mine_works_type" to the page at the same index, so page 0 gets 1,
     * page 1 gets 2 and page 2 gets 3.
     */
    private int[] worksTypes = new int[]{1, 2, 3};
    /**
     * Caches the page fragments by position. Each getItem call overwrites the entry for that
     * position.
     */
    private SparseArray<BaseFragment> worksFragments = new SparseArray<>();
    /**
     * isFirstLoad picks where tab titles go: into the array on the first load, into the existing
     * tab views later. isFromEdit makes a reload skip the member id, counts and tab titles.
     */
    private boolean isFirstLoad, isRequesting, isFromEdit;
    //当前选中的标签页
    int worksType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * The matching EventBus unregister is in onDestroyView. Registering again without it would
     * make EventBus throw, so each view creation must be paired with one destroy.
     */
    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(this, mTitleBar);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        // Builds the normal and pressed backgrounds for the edit-info button; the pressed one uses
        // the dark word color instead of white.
        GradientDrawable normal = AppUtils.createRoundedStrokeDrawable(13, getResources().getColor(R.color.main_white), true, 0);
        GradientDrawable press = AppUtils.createRoundedStrokeDrawable(13, getResources().getColor(R.color.word_black), true, 0);
        mMineEditInfo.setBackground(AppUtils.createStateDrawable(normal, press));

        // A limit of 3 is at least the two off-screen pages, so all three works pages stay alive
        // and switching tabs does not rebuild them.
        mMineViewPager.setOffscreenPageLimit(3);//设置缓存页面个数
        mMineViewPager.setAdapter(new WorksPagerAdapter(getChildFragmentManager()));
        // This comes after setAdapter so the pager already has its pages when the tab strip is
        // attached.
        mMineTabLayout.setViewPager(mMineViewPager);
        mMineViewPager.addOnPageChangeListener(new MinePageChangeListener(this));
        // An offset of 0 means the app bar is fully expanded. Any negative value, such as -120
        // while partly collapsed, turns pull-to-refresh off, so a pull only refreshes from the top
        // of the header.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                mRefreshLayout.setEnableRefresh(true);
            } else {
                mRefreshLayout.setEnableRefresh(false);
            }
        });
        //刷新
        mRefreshLayout.setOnRefreshListener(new RefreshListener());
        // The custom header needs the attached context and shows the app logo in place of the
        // arrow.
        RefreshView refreshView = new RefreshView(context);
        refreshView.setArrowResource(R.drawable.app_logo);
        mRefreshLayout.setHeaderView(refreshView);

        //加载系统公开选项
        loadSystemPublish();
    }

    @Override
    public void initData() {
        super.initData();
        // Resetting this here makes the next successful profile load write tab titles into the
        // array rather than into tab views.
        isFirstLoad = true;
        memberCode = PrefsHelper.getString("memberCode");
        token = PrefsHelper.getString("token");

        // Placeholder until loadUserInfo replaces it, so clicks on the avatar, edit or settings
        // before the response do not meet a null.
        userInfo = new UserInfoBean();

        //加载用户数据
        loadUserInfo();
    }

    @OnClick({R.id.mine_head_img, R.id.mine_edit_info, R.id.mine_concern_view, R.id.mine_fans_view,
            R.id.mine_look_view, R.id.mine_contacts_view, R.id.mine_join_view, R.id.mine_coupon_view,
            R.id.mine_point_view, R.id.mine_custom_bg_view, R.id.mine_resume_view, R.id.mine_scan, R.id.mine_setting})
    public void onClicked(View v) {
        // One Bundle is shared by all cases. Follow and fans get the member code, while edit and
        // settings get the current userInfo object under "object".
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.mine_concern_view://我的关注
                bundle.putString("author_member", memberCode);
                openActivityWithExtras(FollowActivity.class, bundle);
                break;
            case R.id.mine_fans_view://我的酱丝
                bundle.putString("author_member", memberCode);
                openActivityWithExtras(FansActivity.class, bundle);
                break;
            case R.id.mine_look_view://浏览历史
                openActivity(HistoryActivity.class);
                break;
            case R.id.mine_contacts_view://常用联系人
                openActivity(ContactsActivity.class);
                break;
            case R.id.mine_coupon_view://优惠券
                openActivity(OffersActivity.class);
                break;
            case R.id.mine_point_view://会员积分
                openActivity(MemberPointActivity.class);
                break;
            case R.id.mine_custom_bg_view://自定义主页背景
                openActivity(CustomBgActivity.class);
                break;
            case R.id.mine_resume_view://我的订单
                openActivity(MyOrderActivity.class);
                break;
            case R.id.mine_join_view://参赛
                openActivity(JoinMatchActivity.class);
                break;
            case R.id.mine_head_img://点击头像 预览
                // getLeft, getTop, getRight and getBottom are relative to the avatar's parent
                // view, not the screen.
                Rect rect = new Rect(mMineHeadImg.getLeft(), mMineHeadImg.getTop(), mMineHeadImg.getRight(), mMineHeadImg.getBottom());
                UserViewInfo vInfo = new UserViewInfo(userInfo.getX001Photo(), rect);
                com.previewlibrary.GPreviewBuilder builder = com.previewlibrary.GPreviewBuilder.from(this);
                builder.setSingleData(vInfo);
                // The preview shows this single image at index 0, full screen, with fling off and
                // drag-to-dismiss on.
                builder.setSingleFling(false);
                builder.setCurrentIndex(0);
                builder.setFullscreen(true);
                builder.setDrag(true);
                builder.start();
                break;
            case R.id.mine_edit_info://编辑资料
                bundle.putSerializable("object", userInfo);
                openActivityWithExtras(EditInfoActivity.class, bundle);
                break;
            case R.id.mine_scan://扫一扫
                // 277 is the request code that onActivityResult checks to recognise the scanner's
                // answer.
                openActivityForResult(CaptureActivity.class, 277);
                break;
            case R.id.mine_setting://设置
                bundle.putSerializable("object", userInfo);
                openActivityWithExtras(SettingActivity.class, bundle);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scanner result with RESULT_OK is handled; the scanned text comes back in the
        // "result" extra.
        if (requestCode == 277 && resultCode == Activity.RESULT_OK) {//扫二维码
            String result = data.getStringExtra("result");
            if (!StringUtils.isEmpty(result)) {
                if (result.contains("weixin.qq.com")) {
                    scanWeixinQrcode(result);
                } else if (isWebScanUrl(result)) {
                    handleWebScan(result);
                } else {
                    ToastUtils.showCustomShortToast(context.getString(R.string.app_scan_error));
                }
            } else {
                // An empty or null scan result gets the same error toast as unknown content.
                ToastUtils.showCustomShortToast(context.getString(R.string.app_scan_error));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the dialog reference so a later loadSystemPublish is not handed a dialog tied to
        // the destroyed view.
        publishDialog = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Delivered on the main thread because the handler touches views through loadUserInfo. Keys
     * other than the two below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent messageEvent) {
        String key = messageEvent.getKey();
        switch (key) {
            case "update_user_info_from_edit"://编辑资料返回,更新用户信息
                // Marks the reload as coming from profile editing, so only profile fields are
                // refreshed and the counts and tab titles keep their values.
                isFromEdit = true;
                loadUserInfo();
                break;
            case "update_user_info":
                isFromEdit = false;
                loadUserInfo();
                break;
        }
    }

    /**
     * 加载用户信息，统计数
     */
    private void loadUserInfo() {
        // toWho equals memberCode, so the server returns the caller's own profile.
        Map<String, String> param = new HashMap<>();
        param.put("memberCode", memberCode);
        param.put("toWho", memberCode);
        param.put("token", token);
        // The signature is computed over the unsigned map, then added to a copy, so "sign" is
        // never part of its own input.
        Map<String, String> signParams = new HashMap<>();
        signParams.putAll(param);
        signParams.put("sign", AppUtils.signStringParams(param));
        addDisposable(ApiClient.getInstance()
                .fetchMemberInfo(signParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpResult -> {
                    // Both the success and error paths stop the refresh animation, which onRefresh
                    // started.
                    isRequesting = false;
                    mRefreshLayout.finishRefreshing();
                    LogUtils.logInfo("个人信息 - " + httpResult.getCode() + httpResult.getMessage());
                    // A response counts as success only with code 20000 and a true flag; otherwise
                    // the views keep their old values.
                    if (httpResult.getCode() == 20000 && httpResult.isFlag()) {
                        userInfo = httpResult.getData().getMember();
                        // The stored copy is what handleWebScan reads later through
                        // AccountUtils.getUserInfo().
                        AccountUtils.saveUserInfo(userInfo);
                        // A gender code of "0" or "1" shows im_men_icon. Any other value,
                        // including null, shows im_women_icon.
                        mMineSex.setImageResource("0".equals(userInfo.getX005Gendercode()) ? R.mipmap.im_men_icon : "1".equals(userInfo.getX005Gendercode()) ? R.mipmap.im_men_icon : R.mipmap.im_women_icon);
                        mMineAge.setText("" + userInfo.getX005Age() + getString(R.string.mine_user_years));
                        //地址
                        String address = userInfo.getX005Address();
                        // An empty address leaves the address view's previous text unchanged.
                        if (!StringUtils.isEmpty(address)) {
                            if (address.contains(getString(R.string.address_unkown))) {
                                mMineAddress.setText(getString(R.string.address_unkown));
                            } else {
                                // When the first two characters equal the last two, the last two
                                // are dropped. For example, "ABxyAB" is shown as "ABxy".
                                String city = address.substring(address.length() - 2);
                                if (address.substring(0, 2).equals(city)) {
                                    address = address.substring(0, address.length() - 2);
                                }
                                mMineAddress.setText(address);
                            }
                        }
                        ImageLoader.loadCircleImage(context, userInfo.getX001Photo(), mMineHeadImg);
                        mMineNickName.setText(userInfo.getX001Nickname());
                        String signature = userInfo.getX001Signature();
                        mMineSignatureText.setText(StringUtils.isEmpty(signature) ? "" : signature);
                        // Skipped after an edit, so the member id, the three counts and the tab
                        // titles are only refreshed by other reloads.
                        if (!isFromEdit) {//关注数
                            mMineShowmeId.setText(userInfo.getX001Membercode());
                            mMineConcernCount.setText(StringUtils.formatCount(userInfo.getX001Attentioncount()));
                            mMineFansCount.setText(StringUtils.formatCount(userInfo.getX001Followercount()));
                            mMineLookCount.setText(StringUtils.formatCount(userInfo.getBrowseCount()));
                            // The first load writes titles into the array that getPageTitle
                            // returns. Later loads write straight into the tab title views. With a
                            // works count of 12, tab 0 reads "12" followed by the announced label.
                            if (isFirstLoad) {
                                tabTitles[0] = userInfo.getX001Compositioncount() + getString(R.string.mine_announced);//作品
                                tabTitles[1] = userInfo.getX001ThumbUpCount() + getString(R.string.mine_votes);//点赞(投票)
                                tabTitles[2] = userInfo.getX001Favoritecount() + getString(R.string.mine_collection);//收藏
                                isFirstLoad = false;
                            } else {
                                // On later loads this overwrites the formatted fans count above
                                // with the raw number.
                                mMineFansCount.setText("" + userInfo.getX001Followercount());//粉丝数
                                mMineTabLayout.getTitleView(0).setText(userInfo.getX001Compositioncount() + getString(R.string.mine_announced));//作品
                                mMineTabLayout.getTitleView(1).setText(userInfo.getX001ThumbUpCount() + getString(R.string.mine_votes));//点赞(投票)
                                mMineTabLayout.getTitleView(2).setText(userInfo.getX001Favoritecount() + getString(R.string.mine_collection));//收藏
                            }
                        }

                    }
                }, throwable -> {
                    // On failure, nothing in the views changes apart from the refresh animation
                    // ending.
                    isRequesting = false;
                    mRefreshLayout.finishRefreshing();
                    LogUtils.logThrowable(throwable);
                }));
    }

    /**
     * 扫微信二维码
     *
     * @param eventKey 二维码内容
     */
    private void scanWeixinQrcode(String eventKey) {
        // The saved unionid is used when present. Otherwise the id is built as "appuser_" plus the
        // mobile number of the in-memory userInfo.
        String unionid = PrefsHelper.getString("unionid");
        Map<String, String> params = new HashMap<>();
        // These fields form a WeChat-style scan event message, with the scanned text as eventKey
        // and the current time in milliseconds.
        params.put("toUserName", "YOUR_WECHAT_ORIGINAL_ID");
        params.put("fromUserName", "appuser");
        params.put("createTime", "" + System.currentTimeMillis());
        params.put("msgType", "event");
        params.put("event", "scan");
        params.put("eventKey", eventKey);
        params.put("unionid", StringUtils.isEmpty(unionid) ? "appuser_" + userInfo.getX001Mobile() : unionid);
        params.put("nickName", userInfo.getX001Nickname());
        params.put("sex", userInfo.getX005Gendercode());
        params.put("headImgUrl", userInfo.getX001Photo());
        // The endpoint comes from a system property when it is set, else from the default shown,
        // and the raw response body is requested.
        addDisposable(ApiClient.getInstance().postUrlForRaw(System.getProperty("teldelix.brandsite.scan.url", "http://app.brandsite.example/thirdapi/wxthirdscan"), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    // In RxJava 2, an exception thrown here, such as unreadable JSON or a missing
                    // "errcode", is passed to the error consumer below and ends in the failure
                    // toast.
                    String result = responseBody.string();
                    LogUtils.logInfo(result);
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errcode") == 0) {//扫码成功
                        ToastUtils.showCustomLongToast(getString(R.string.app_scan_success));
                    } else if (isWebScanUrl(eventKey)) {//扫码失败，用扫web的逻辑
                        handleWebScan(eventKey);
                    } else {
                        ToastUtils.showCustomShortToast(getString(R.string.app_scan_fail));
                    }
                }, throwable -> {
                    LogUtils.logInfo(throwable.getMessage());
                    ToastUtils.showCustomShortToast(getString(R.string.app_scan_fail));
                }));
    }

    /**
     * The URL must be http or https with a host equal to, or a subdomain of, one of the two
     * domains.
     */
    private static boolean isWebScanUrl(String url) {
        return hostMatches(url, "wx.brandsite.example") || hostMatches(url, "weixin.qq.com");
    }

    private static boolean hostMatches(String url, String domain) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // A URL without a scheme or host, or with another scheme such as ftp, is rejected.
        if (scheme == null || host == null
                || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        // The "." prefix limits matches to real subdomains. "a.wx.brandsite.example" matches, but
        // "notwx.brandsite.example" does not. The domain argument must already be lowercase.
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * web扫码
     *
     * @param eventKey 网络二维码内容
     */
    private void handleWebScan(String eventKey) {
        // Sends the same scan event fields as scanWeixinQrcode plus memberCode. The user fields
        // come from the stored profile copy, not the userInfo field.
        String unionid = PrefsHelper.getString("unionid");
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("toUserName", "YOUR_WECHAT_ORIGINAL_ID");
        params.put("fromUserName", "appuser");
        params.put("createTime", "" + System.currentTimeMillis());
        params.put("msgType", "event");
        params.put("event", "scan");
        params.put("eventKey", eventKey);
        params.put("unionid", StringUtils.isEmpty(unionid) ? "appuser_" + AccountUtils.getUserInfo().getX001Mobile() : unionid);
        params.put("nickName", AccountUtils.getUserInfo().getX001Nickname());
        params.put("sex", AccountUtils.getUserInfo().getX005Gendercode());
        params.put("headImgUrl", AccountUtils.getUserInfo().getX001Photo());
        // The request is posted to the scanned URL itself; the server's message is shown on
        // success, and any error shows the failure toast.
        addDisposable(ApiClient.getInstance().postUrlForString(eventKey, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(othersResult -> {
                    ToastUtils.showCustomLongToast(othersResult.getMessage());
                }, throwable -> {
                    LogUtils.logThrowable(throwable);
                    ToastUtils.showCustomShortToast(getString(R.string.app_scan_fail));
                }));
    }

    //*****************************************************处理作品可见性**********************************************

    private Dialog publishDialog;

    /**
     * Runs when the publish dialog's cancel button is pressed. It keeps the works public and,
     * unlike setWorksPrivate, posts no list-update message.
     */
    private void resumePublic() {
        Map<String, String> param = new HashMap<>();
        param.put("memberCode", memberCode);
        param.put("token", token);
        Map<String, String> signParams = new HashMap<>();
        signParams.putAll(param);
        signParams.put("sign", AppUtils.signStringParams(param));
        addDisposable(ApiClient.getInstance()
                .continuePublic(signParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intResponse -> {
                    LogUtils.logInfo("继续公开 - " + intResponse.getCode() + intResponse.getMessage());
                    if (intResponse.isFlag() && intResponse.getCode() == 20000) {
                        ToastUtils.showToast(intResponse.getMessage());
                    } else {
                        LogUtils.logInfo(intResponse.getMessage());
                    }
                }, throwable -> {
                    isRequesting = false;
                    LogUtils.logThrowable(throwable);
                }));

    }

    /**
     * Runs on the dialog's confirm button. On success it posts "update_myworks_list" so the works
     * page reloads with the new visibility.
     */
    private void setWorksPrivate() {
        Map<String, String> param = new HashMap<>();
        param.put("memberCode", memberCode);
        param.put("token", token);
        Map<String, String> signParams = new HashMap<>();
        signParams.putAll(param);
        signParams.put("sign", AppUtils.signStringParams(param));
        addDisposable(ApiClient.getInstance()
                .setPrivacy(signParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intResponse -> {
                    LogUtils.logInfo("设为私密 - " + intResponse.getCode() + intResponse.getMessage());
                    if (intResponse.isFlag() && intResponse.getCode() == 20000) {
                        ToastUtils.showToast(intResponse.getMessage());
                        EventBus.getDefault().post(new MessageEvent("update_myworks_list"));//更新
                    } else {
                        LogUtils.logInfo(intResponse.getMessage());
                    }
                }, throwable -> {
                    isRequesting = false;
                    LogUtils.logThrowable(throwable);
                }));
    }

    /**
     * Asks the server how many of the member's works were made public by the system; the dialog
     * only appears when that size is above zero.
     */
    private void loadSystemPublish() {
        Map<String, String> param = new HashMap<>();
        param.put("memberCode", memberCode);
        param.put("token", token);
        Map<String, String> signParams = new HashMap<>();
        signParams.putAll(param);
        signParams.put("sign", AppUtils.signStringParams(param));
        addDisposable(ApiClient.getInstance()
                .fetchSystemPublish(signParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpResult -> {
                    LogUtils.logInfo("系统公开 - " + httpResult.getCode() + httpResult.getMessage());
                    SystemPublish systemPublish = httpResult.getData();
                    if (systemPublish.getSize() > 0) {//有系统公开的作品时弹窗
                        // The existing dialog reference is passed in and the returned dialog kept.
                        // This fragment is the listener, so its confirm and cancel receive the
                        // button presses; the cover picture and count are shown.
                        publishDialog = DialogHelper.showImageConfirm(context, publishDialog, MineFragment.this,
                                systemPublish.getCoverPicture(), "" + systemPublish.getSize());
                        publishDialog.show();
                    }
                }, throwable -> {
                    isRequesting = false;
                    LogUtils.logThrowable(throwable);
                }));
    }

    /**
     * The dialog's cancel button means "keep public", not dismiss.
     */
    @Override
    public void cancel() {//继续公开
        resumePublic();
    }

    @Override
    public void confirm() {//设为私密
        setWorksPrivate();
    }

    /**
     * Reloads the profile, which also ends the refresh animation on response. It then posts one
     * list update chosen by worksType, the selected tab position: 2 posts the collection update, 1
     * the like update, and 0 or any other value the works update.
     */
    class RefreshListener extends RefreshListenerAdapter {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {//刷新
            loadUserInfo();
            if (worksType == 2) {
                EventBus.getDefault().post(new MessageEvent("update_mycollection_list"));//更新收藏列表
            } else if (worksType == 1) {
                EventBus.getDefault().post(new MessageEvent("update_mylike_list"));//更新点赞列表
            } else {
                EventBus.getDefault().post(new MessageEvent("update_myworks_list"));//更新我的作品
            }
        }

    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment for that position is already in the
     * child manager. Position 0 gets MWorksFragment and the others get OtherWorksFragment. For
     * example, position 2 gets OtherWorksFragment with mine_works_type 3.
     */
    class WorksPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public WorksPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            LogUtils.logInfoWithTag(TAG, i + " -- 点击");
            Bundle bundle = new Bundle();
            bundle.putInt("mine_works_type", worksTypes[i]);
            // memberCode is read when the page is created, so a page built before initData would
            // carry a null member.
            bundle.putString("author_member", memberCode);
            worksFragments.put(i, i == 0 ? MWorksFragment.newInstance(bundle) :
                    OtherWorksFragment.newInstance(bundle));
            return worksFragments.get(i);
        }

        @Override
        public int getCount() {
            // Always 3, the fixed length of the title array.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns null until the first successful profile load fills the array.
            return tabTitles[position];
        }
    }
}
