/*
 * Shows a paged list of users returned by the API's getFollowing call for one member, and lets the
 * viewer toggle following a listed user or open that user's home page. initData reads the viewed
 * member, the signed-in member code and the token. initEvents dereferences those values, wires the
 * adapter, footer and scroll listener, and then asks for page 1. Page requests and follow toggles
 * send a signed parameter map through RxJava and handle the results on the main thread. The fields
 * pageNo, loading and noMoreData are shared by the scroll listener, the retry handlers and the
 * callbacks, and they decide whether a page is fetched next and which one.
 */
package com.teldelix.app.ui.mine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.base.BaseScrollListener;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.UserInfoBean;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.statusview.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：我的关注
 */
public class FollowActivity extends BaseActivity implements FollowFansRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.back_to_previous)
    RelativeLayout mBackToPrevious;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_view)
    StateView mStateView;
    /**
     * Member whose list is shown, read from the "author_member" extra and sent as toWho with each
     * page request.
     */
    private String author;
    /**
     * Last requested page. It starts at 0 and becomes 1 on the first request, and the callbacks
     * read 1 as the page that replaces the list and uses the full-screen empty or retry views.
     */
    private int pageNo;
    /**
     * Rows per page; any page shorter than this ends paging.
     */
    private int pageSize = 15;
    /**
     * Rows handed to the list adapter. New pages are appended and follow states are changed in
     * place, each change followed by a notify call on wrapperAdapter.
     */
    private List<UserInfoBean> userList;
    private String memberCode;
    private String token;
    /**
     * True while a page request or a follow toggle is pending, so either kind of request holds
     * back load-more.
     */
    private boolean loading;
    /**
     * Blocks load-more once set by a short page, an empty later page or a failed later page; only
     * a page with rows resets it.
     */
    private boolean noMoreData;
    private WrapperAdapter wrapperAdapter;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(mTitleBar)
                .init();
    }

    @Override
    protected void initEvents() {
        // Picks the "my" title when the viewer is the viewed member; this needs a non-null
        // memberCode.
        mTitleText.setText(getString(memberCode.equals(author) ? R.string.my_follow : R.string.his_follow));
        // 设置recyclerView
        FollowFansRecyclerViewAdapter adapter = new FollowFansRecyclerViewAdapter(this, userList);
        // Change notifications go to this wrapper, not to the inner adapter.
        wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        adapter.setOnItemClickListener(this);
        // 设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // 设置底部 View
        FooterUtils.setFooterState(getApplicationContext(), mRecyclerView, FooterView.FooterState.Normal, new FollowRetryClickListener());
        // 给 RecyclerView 滑动事件监听
        mRecyclerView.addOnScrollListener(new FollowLoadMoreListener());
        // 隐藏 RecyclerView
        AppUtils.hideView(mRecyclerView);
        // 显示正在加载
        mStateView.showLoading();
        // The full-screen retry resends pageNo as it stands, which is the failed page. The next
        // call raises pageNo from 0 to 1 for the first request.
        mStateView.setOnRetryClickListener(() -> loadPage(pageNo));
        // 加载数据
        loadPage(++pageNo);
    }

    @Override
    protected void initData() {
        userList = new ArrayList<>();
        // Throws if the intent has no extras, since getExtras() then returns null.
        author = getIntent().getExtras().getString("author_member");
        // Member code and token are read once and sent with every request.
        memberCode = PrefsHelper.getString("memberCode");
        token = PrefsHelper.getString("token");
    }

    @OnClick({R.id.back_to_previous})
    public void onClicked(View view) {
        // Only the back button reaches this handler, and it finishes the activity.
        switch (view.getId()) {
            case R.id.back_to_previous:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 底部 Button 重试
     */
    class FollowRetryClickListener implements View.OnClickListener {

        /**
         * Reloads pageNo itself, without the noMoreData check, so the footer retry works even
         * after a failed later page has ended paging.
         */
        @Override
        public void onClick(View v) {
            // 显示 FooterView 为加载状态
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            // 加载更多数据
            loadPage(pageNo);
        }
    }

    /**
     * RecyclerView 滑动事件监听
     */
    class FollowLoadMoreListener extends BaseScrollListener {

        @Override
        public void onLoadMore(View mScrollView) {
            // After the end is reached, scroll events are only logged.
            if (noMoreData) {
                LogUtils.logDebugWithTag("LogUtil", "the data is empty...");
                return;
            }
            // While a request is in flight, further onLoadMore calls neither advance pageNo nor
            // send a request.
            if (loading) {
                return;
            }
            // Reached only when paging is open and nothing is pending, so the Loading footer
            // always matches a request that is actually sent.
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            // 加载更多数据
            loadPage(++pageNo);
        }
    }

    /**
     * 加载关注列表
     */
    private void loadPage(int pageNum) {
        // 请求参数
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("toWho", author);
        // Numeric parameters are sent as strings.
        params.put("pageNo", pageNum + "");
        params.put("pageSize", pageSize + "");
        params.put("token", token);
        // 完整请求参数
        Map<String, String> queryParams = new HashMap<>();
        queryParams.putAll(params);
        // The signature covers every parameter except itself, because it is computed before "sign"
        // is put into the copy.
        queryParams.put("sign", AppUtils.signStringParams(params));
        // Raised before the call so load-more waits for this response.
        loading = true;
        // 发起请求
        addDisposable(ApiClient.getInstance().getFollowing(queryParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Runs on the main thread because of observeOn.
                    loading = false;
                    LogUtils.logInfo("关注列表 - " + response.getCode() + response.getMessage());
                    // Success needs both code 20000 and the flag; any other response is treated as
                    // a failure.
                    if (response.getCode() == 20000 && response.isFlag()) {
                        // 获取返回的数据
                        List<UserInfoBean> pageList = response.getData();
                        if (!AppUtils.isListEmpty(pageList)) {
                            AppUtils.showView(mRecyclerView);
                            mStateView.showContent();
                            // Tests the field pageNo rather than pageNum. Callers always pass the
                            // current pageNo, so page 1 replaces earlier rows on a reload.
                            if (pageNo == 1) {
                                userList.clear();
                            }
                            userList.addAll(pageList);
                            wrapperAdapter.notifyDataSetChanged();
                            // For example, 15 rows keep paging open, while 9 rows set noMoreData
                            // and show the end footer.
                            if (pageList.size() < pageSize) {
                                noMoreData = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            } else {
                                noMoreData = false;
                            }
                        } else {
                            // An empty first page shows the empty view. An empty later page, which
                            // happens when the total is an exact multiple of 15, only ends paging.
                            if (pageNo == 1) {
                                mStateView.showEmpty();
                            } else {
                                noMoreData = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        }
                    } else {
                        LogUtils.logInfo(response.getMessage());
                        // A first-page failure shows the full-screen retry. A later-page failure
                        // shows the network-error footer and stops scroll loading; the footer
                        // retry can still reload.
                        if (pageNo == 1) {
                            mStateView.showRetry();
                        } else {
                            noMoreData = true;
                            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                        }
                    }
                }, throwable -> {
                    // A thrown error on any page hides the list behind the full-screen retry,
                    // which reloads pageNo.
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                    AppUtils.hideView(mRecyclerView);
                    mStateView.showRetry();
                }));
    }

    /**
     * 列表项点击：关注或跳转主页
     */
    @Override
    public void onItemClick(View view, int position) {
        // The position indexes userList directly.
        UserInfoBean userData = userList.get(position);
        switch (view.getId()) {
            case R.id.follow_btn:
                // Sends the row's current ishxgz, which updateFollowState maps to isCancel.
                updateFollowState(position, userData.getX001Membercode(), userData.getIshxgz());
                break;
            case R.id.follow_fans_item:
                // Tapping a row whose isMe is true does nothing.
                if (!userData.isMe()) {
                    // 跳转到他人主页
                    Bundle bundle = new Bundle();
                    // Uses the extra key initData reads, so the opened screen loads this row's
                    // member.
                    bundle.putString("author_member", userData.getX001Membercode());
                    openActivityWithExtras(OtherHomeActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 关注 or 取消关注
     */
    private void updateFollowState(int position, String toWho, int isCancel) {
        // 请求参数
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("toWho", toWho);
        // An ishxgz of 0 sends isCancel "1"; any other value sends "0".
        params.put("isCancel", isCancel == 0 ? "1" : "0");
        params.put("token", token);
        // 完整请求参数
        Map<String, String> queryParams = new HashMap<>();
        queryParams.putAll(params);
        queryParams.put("sign", AppUtils.signStringParams(params));
        // Shares the loading flag with paging, so load-more waits for this toggle.
        loading = true;
        // 发起请求
        addDisposable(ApiClient.getInstance().attentionMember(queryParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loading = false;
                    LogUtils.logInfo("是否关注 - " + response.getCode() + response.getMessage());
                    // On success, ishxgz is set to 1 when the message equals the hxzy string
                    // resource and to 0 otherwise. The row is rebound with the "follow_fans"
                    // payload, and an update_user_info event is posted on EventBus.
                    if (response.getCode() == 20000 && response.isFlag()) {
                        // 更新状态
                        if (getString(R.string.hxzy).equals(response.getMessage())) {
                            userList.get(position).setIshxgz(1);
                            wrapperAdapter.notifyItemChanged(position, "follow_fans");
                        } else {
                            userList.get(position).setIshxgz(0);
                            wrapperAdapter.notifyItemChanged(position, "follow_fans");
                        }
                        // 更新用户信息
                        EventBus.getDefault().post(new MessageEvent("update_user_info"));
                    } else {
                        LogUtils.logInfo(response.getMessage());
                    }
                }, throwable -> {
                    // On error the toggle is only logged and the row keeps its state.
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                }));
    }

    @Override
    protected int getLayoutId() {
        // Shares the activity_fans layout with the fans screen, so the binding finds the same ids.
        return R.layout.activity_fans;
    }

    /**
     * Network-change and resume hooks do nothing on this screen.
     */
    @Override
    protected void onNoNetwork() {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected void reloadOnResume() {
    }
}
