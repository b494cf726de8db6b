/*
 * Shows a member's home page, or the viewer's own page when the stored member code matches the
 * "author_member" extra, and lets the viewer follow or unfollow the member. initData reads the
 * stored credentials and the target code, and initEvents builds the pager and starts loadUserInfo.
 * That response fills the header, the button and the tab counts, and replaces userInfo. The
 * own-versus-other check decides the title, the number of tabs, the works types passed to each
 * fragment, and whether the action button opens profile editing or calls toggleConcern.
 */
package com.teldelix.app.ui.mine;

import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.previewlibrary.GPreviewBuilder;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.fragment.mine.MWorksFragment;
import com.teldelix.app.fragment.mine.OtherWorksFragment;
import com.teldelix.app.model.UserInfoBean;
import com.teldelix.app.model.UserViewInfo;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.setting.EditInfoActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.view.tabTop.SlidingTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class OtherHomeActivity extends BaseActivity {
    /**
     * Code of the member being shown, read from the "author_member" extra. It is compared with
     * memberCode throughout to tell the viewer's own page from someone else's.
     */
    private String authorMemberCode;
    /**
     * Set true just before the follow request and cleared by every response handler. No code in
     * this class reads it.
     */
    private boolean loading;

    @BindView(R.id.back_to_previous)
    RelativeLayout mBackToPrevious;

    @BindView(R.id.mine_add_concern)
    TextView mMineAddConcern;

    @BindView(R.id.mine_address)
    TextView mMineAddress;

    @BindView(R.id.mine_age)
    TextView mMineAge;

    @BindView(R.id.mine_concern_count)
    TextView mMineConcernCount;

    @BindView(R.id.mine_concern_view)
    RelativeLayout mMineConcernView;

    @BindView(R.id.mine_fans_count)
    TextView mMineFansCount;

    @BindView(R.id.mine_fans_view)
    RelativeLayout mMineFansView;

    @BindView(R.id.mine_head_img)
    ImageView mMineHeadImg;

    @BindView(R.id.mine_nick_name)
    TextView mMineNickName;

    @BindView(R.id.mine_sex)
    ImageView mMineSex;

    @BindView(R.id.mine_showme_id)
    TextView mMineShowmeId;

    @BindView(R.id.mine_signature_text)
    TextView mMineSignatureText;

    @BindView(R.id.mine_signature_view)
    LinearLayout mMineSignatureView;

    @BindView(R.id.mine_tab_layout)
    SlidingTabLayout mMineTabLayout;

    @BindView(R.id.mine_view_pager)
    ViewPager mMineViewPager;

    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;

    @BindView(R.id.title_text)
    TextView mTitleText;
    private String memberCode;
    private String token;
    /**
     * Starts as an empty bean so the click handlers have an object before the profile arrives, and
     * is replaced by the member returned from a successful loadUserInfo.
     */
    private UserInfoBean userInfo;
    private String TAG = OtherHomeActivity.class.getSimpleName();
    /**
     * Titles and works types pair up by index: the own page gets three tabs with types 1, 2 and 3,
     * and another member's page gets two tabs with types 1 and 2.
     */
    private String[] authorTabTitles = {"作品", "喜欢"};
    private String[] ownTabTitles = {"作品", "喜欢", "收藏"};
    private int[] authorWorkTypes = {1, 2};
    private int[] ownWorkTypes = {1, 2, 3};
    /**
     * Pager fragments keyed by tab position, overwritten each time the adapter's getItem builds a
     * page.
     */
    private SparseArray<BaseFragment> mFragments = new SparseArray<>();

    @Override // com.teldelix.app.base.BaseActivity
    protected void onNetworkAvailable() {
    }

    @Override // com.teldelix.app.base.BaseActivity
    protected void onNoNetwork() {
    }

    @Override // com.teldelix.app.base.BaseActivity
    protected void reloadOnResume() {
    }

    @Override // com.teldelix.app.base.BaseActivity
    protected int getLayoutId() {
        return R.layout.activity_other_home;
    }

    @Override // com.teldelix.app.base.BaseActivity
    protected void initData() {
        ImmersionBar.setTitleBar(this, this.mTitleBar);
        this.memberCode = PrefsHelper.getString("memberCode");
        this.token = PrefsHelper.getString("token");
        this.userInfo = new UserInfoBean();
        // The activity must be started with extras holding "author_member", because getExtras() is
        // dereferenced directly.
        this.authorMemberCode = getIntent().getExtras().getString("author_member");
    }

    @Override // com.teldelix.app.base.BaseActivity
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init();
    }

    @Override // com.teldelix.app.base.BaseActivity
    protected void initEvents() {
        // memberCode comes from preferences and is the receiver of equals here and elsewhere, so a
        // logged-in code must be stored before this screen opens.
        this.mTitleText.setText(getString(this.memberCode.equals(this.authorMemberCode) ? R.string.mine_home : R.string.other_home));
        // A limit of 2 keeps up to two pages on each side of the current one alive, so all two or
        // three tabs stay created once built.
        this.mMineViewPager.setOffscreenPageLimit(2);
        this.mMineViewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        // The tab layout takes its initial titles from the adapter's getPageTitle, and
        // loadUserInfo later rewrites those title views with counts.
        this.mMineTabLayout.setViewPager(this.mMineViewPager);
        loadUserInfo();
    }

    @OnClick({R.id.back_to_previous, R.id.mine_head_img, R.id.mine_add_concern, R.id.mine_concern_view, R.id.mine_fans_view})
    public void onClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back_to_previous:
                finish();
                return;
            case R.id.mine_add_concern:
                // On the viewer's own page the button edits the profile, passing the loaded bean
                // under "object". On any other page it toggles following, using the current follow
                // flag.
                if (this.memberCode.equals(this.authorMemberCode)) {
                    bundle.putSerializable("object", this.userInfo);
                    openActivityWithExtras(EditInfoActivity.class, bundle);
                    return;
                } else {
                    toggleConcern(this.userInfo.getIshxgz());
                    return;
                }
            case R.id.mine_concern_view:
                bundle.putString("author_member", this.authorMemberCode);
                openActivityWithExtras(FollowActivity.class, bundle);
                return;
            case R.id.mine_fans_view:
                bundle.putString("author_member", this.authorMemberCode);
                openActivityWithExtras(FansActivity.class, bundle);
                return;
            case R.id.mine_head_img:
                // Bounds of the avatar view within its parent, passed with the photo URL as the
                // single preview item. The preview opens fullscreen at index 0, with drag enabled
                // and single-item fling disabled.
                Rect rect = new Rect(this.mMineHeadImg.getLeft(), this.mMineHeadImg.getTop(), this.mMineHeadImg.getRight(), this.mMineHeadImg.getBottom());
                GPreviewBuilder previewBuilder = GPreviewBuilder.from(this);
                previewBuilder.setSingleData(new UserViewInfo(this.userInfo.getX001Photo(), rect));
                previewBuilder.setSingleFling(false);
                previewBuilder.setCurrentIndex(0);
                previewBuilder.setFullscreen(true);
                previewBuilder.setDrag(true);
                previewBuilder.start();
                return;
            default:
                return;
        }
    }

    /**
     * Supplies the tab fragments and titles, and reads the activity's member codes and arrays
     * directly, so those must be set before the pager asks for pages.
     */
    class HomePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            LogUtils.logInfoWithTag(OtherHomeActivity.this.TAG, position + " -- 点击");
            Bundle bundle = new Bundle();
            // The works type is picked by position from the own or author array. For example,
            // position 2 on the viewer's own page sends type 3, and position 1 on another member's
            // page sends type 2.
            bundle.putInt("mine_works_type", OtherHomeActivity.this.memberCode.equals(OtherHomeActivity.this.authorMemberCode) ? OtherHomeActivity.this.ownWorkTypes[position] : OtherHomeActivity.this.authorWorkTypes[position]);
            bundle.putString("author_member", OtherHomeActivity.this.authorMemberCode);
            // Position 0 always gets an MWorksFragment and every later position an
            // OtherWorksFragment, both receiving the same bundle keys.
            OtherHomeActivity.this.mFragments.put(position, position == 0 ? MWorksFragment.newInstance(bundle) : OtherWorksFragment.newInstance(bundle));
            return (Fragment) OtherHomeActivity.this.mFragments.get(position);
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public int getCount() {
            // Own page: 3 tabs. Other page: 2 tabs. getPageTitle indexes the matching array, so
            // the count and titles stay in step.
            return OtherHomeActivity.this.memberCode.equals(OtherHomeActivity.this.authorMemberCode) ? OtherHomeActivity.this.ownTabTitles.length : OtherHomeActivity.this.authorTabTitles.length;
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public CharSequence getPageTitle(int i) {
            return OtherHomeActivity.this.memberCode.equals(OtherHomeActivity.this.authorMemberCode) ? OtherHomeActivity.this.ownTabTitles[i] : OtherHomeActivity.this.authorTabTitles[i];
        }
    }

    /**
     * Requests the target member's profile and, on success, fills every header view from it. The
     * request carries the viewer's code, the target as "toWho" and the token.
     */
    private void loadUserInfo() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("memberCode", this.memberCode);
        paramsMap.put("toWho", this.authorMemberCode);
        paramsMap.put("token", this.token);
        Map<String, String> map = new HashMap<>();
        map.putAll(paramsMap);
        // The signature is computed over the three parameters before "sign" is added to the copy,
        // so the sign value never covers itself.
        map.put("sign", AppUtils.signStringParams(paramsMap));
        addDisposable(ApiClient.getInstance().fetchMemberInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            this.loading = false;
            LogUtils.logInfo("他人主页信息 - " + result.getCode() + result.getMessage());
            // Only code 20000 together with a set flag counts as success. Anything else is logged
            // and leaves the views unchanged.
            if (result.getCode() == 20000 && result.isFlag()) {
                this.userInfo = result.getData().getMember();
                ImageLoader.loadImage(this, this.userInfo.getX001Photo(), this.mMineHeadImg);
                this.mMineNickName.setText(this.userInfo.getX001Nickname());
                if (this.memberCode.equals(this.authorMemberCode)) {
                    this.mMineAddConcern.setText(getString(R.string.edit_info));
                    this.mMineAddConcern.setBackgroundResource(R.drawable.shape_other_add_concern);
                } else {
                    // A follow flag of 0 gives the "add" text, white text and the add background.
                    // Any other value gives the followed text, colour and background.
                    this.mMineAddConcern.setText(getString(this.userInfo.getIshxgz() == 0 ? R.string.more_add_concern : R.string.more_concerned));
                    this.mMineAddConcern.setTextColor(getResources().getColor(this.userInfo.getIshxgz() == 0 ? R.color.white : R.color.follow_fans_text));
                    this.mMineAddConcern.setBackgroundResource(this.userInfo.getIshxgz() == 0 ? R.drawable.shape_other_add_concern : R.drawable.shape_other_both);
                }
                this.mMineShowmeId.setText(this.userInfo.getX001Membercode());
                // Gender codes "0" and "1" both use the first icon, and every other value,
                // including null, uses the second.
                this.mMineSex.setImageResource(("0".equals(this.userInfo.getX005Gendercode()) || "1".equals(this.userInfo.getX005Gendercode())) ? R.mipmap.sex_icon_first : R.mipmap.sex_icon_second);
                String address = this.userInfo.getX005Address();
                if (!StringUtils.isEmpty(address)) {
                    if (address.contains(getString(R.string.taiwan))) {
                        this.mMineAddress.setText(getString(R.string.taiwan));
                    } else {
                        // Drop a repeated trailing part such as a city named like its province
                        String substring = address.substring(address.length() - 2);
                        // When the first two characters equal the last two, the last two are
                        // removed. For example, "ABxyAB" becomes "ABxy", while "ABxyCD" is shown
                        // unchanged.
                        if (address.substring(0, 2).equals(substring)) {
                            address = address.substring(0, address.length() - 2);
                        }
                        this.mMineAddress.setText(address);
                    }
                }
                // The age is shown with the age-suffix string appended directly, with no
                // separator.
                this.mMineAge.setText(this.userInfo.getX005Age() + getString(R.string.mine_teldelix_age));
                if (StringUtils.isEmpty(this.userInfo.getX001Signature())) {
                    // 8 is View.GONE, so the whole signature row is removed from the layout when
                    // the signature is empty.
                    this.mMineSignatureView.setVisibility(8);
                } else {
                    this.mMineSignatureText.setText(this.userInfo.getX001Signature());
                }
                this.mMineConcernCount.setText(StringUtils.formatCount(this.userInfo.getX001Attentioncount()));
                this.mMineFansCount.setText(StringUtils.formatCount(this.userInfo.getX001Followercount()));
                // Tabs 0 and 1 exist on every page and get the works and likes counts prefixed to
                // their labels.
                this.mMineTabLayout.getTitleView(0).setText(this.userInfo.getX001Compositioncount() + getString(R.string.works));
                this.mMineTabLayout.getTitleView(1).setText(this.userInfo.getX001ThumbUpCount() + getString(R.string.mine_like));
                if (this.memberCode.equals(this.authorMemberCode)) {
                    // Tab 2 is rewritten only on the own page, because only then does the adapter
                    // report three tabs.
                    this.mMineTabLayout.getTitleView(2).setText(this.userInfo.getX001Favoritecount() + getString(R.string.more_collection));
                }
            }
        }, throwable -> {
            // A failed request is only logged, so the header keeps whatever the layout shows by
            // default.
            this.loading = false;
            LogUtils.logThrowable(throwable);
        }));
    }

    /**
     * Follows or unfollows the shown member based on the flag passed in, then updates the button,
     * the bean, an EventBus event and the activity result.
     */
    private void toggleConcern(int hasConcerned) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("memberCode", this.memberCode);
        paramsMap.put("toWho", this.authorMemberCode);
        // A flag of 0 sends isCancel "1", and any other flag sends "0".
        paramsMap.put("isCancel", hasConcerned == 0 ? "1" : "0");
        paramsMap.put("token", this.token);
        Map<String, String> map = new HashMap<>();
        map.putAll(paramsMap);
        map.put("sign", AppUtils.signStringParams(paramsMap));
        this.loading = true;
        addDisposable(ApiClient.getInstance().attentionMember(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            this.loading = false;
            LogUtils.logInfo("是否关注 - " + response.getCode() + response.getMessage());
            if (response.getCode() == 20000 && response.isFlag()) {
                int i = 0;
                // After success the new flag is 1 when the old one was 0, and 0 otherwise. For
                // example, old 0 gives new 1, the followed text and the concerned background.
                if (hasConcerned == 0) {
                    i = 1;
                }
                this.mMineAddConcern.setText(getString(i != 0 ? R.string.more_concerned : R.string.more_add_concern));
                this.mMineAddConcern.setTextColor(getResources().getColor(i != 0 ? R.color.follow_fans_text : R.color.white));
                this.mMineAddConcern.setBackgroundResource(i != 0 ? R.drawable.shape_other_concerned : R.drawable.shape_other_add_concern);
                this.userInfo.setIshxgz(i);
                // An "update_user_info" event is posted so other subscribers can refresh.
                // RESULT_OK (-1) returns the new state under "concerned" to the calling screen.
                EventBus.getDefault().post(new MessageEvent("update_user_info"));
                Intent intent = new Intent();
                intent.putExtra("concerned", i != 0);
                setResult(-1, intent);
                return;
            }
            // On a rejected request the button and bean keep their old state, and only the server
            // message is logged.
            LogUtils.logInfo(response.getMessage());
        }, throwable -> {
            this.loading = false;
            LogUtils.logInfo(throwable.getMessage());
        }));
    }
}
