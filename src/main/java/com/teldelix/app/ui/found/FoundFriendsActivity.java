package com.teldelix.app.ui.found;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.model.UserInfoBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.mine.OtherHomeActivity;
import com.teldelix.app.ui.search.UserRecyclerViewAdapter;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Find people (from Discover's "people"). Lists the top members (/searchmember/topMember); typing
 * in the keyword box (FriendsSearchTextWatcher, FriendsSearchEditorListener) narrows them by
 * "word". Rows open the member's page; the follow button follows or unfollows.
 */
public class FoundFriendsActivity extends BaseActivity implements UserRecyclerViewAdapter.UserItemListener {

    /**
     * Items per request; a page shorter than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 20;

    View mTitleBar;
    View mBackToPrevious;
    /** Takes the focus from the keyword box when the list is touched. */
    View mSearch;
    EditText mHotKeyword;
    RecyclerView mRecyclerView;

    String keyword = "";
    /**
     * Last page loaded successfully. Only a successful response moves it, so after a failed load
     * the next scroll asks for page + 1 again.
     */
    int page = 1;

    private final List<UserInfoBean> users = new ArrayList<>();
    private UserRecyclerViewAdapter adapter;
    private boolean loading;
    private boolean noMore;
    private String memberCode;
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_found_friends;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
    }

    @Override
    protected void initEvents() {
        adapter = new UserRecyclerViewAdapter(this, users);
        adapter.setListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnTouchListener(new FriendsSearchTouchListener(this));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only on a downward scroll that reaches the bottom, never while a load runs
                // or after the last page. For example, after page 2 of 20 rows, page 3 is asked
                // for.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && !noMore) {
                    searchUsers(page + 1, keyword);
                }
            }
        });
        mHotKeyword.addTextChangedListener(new FriendsSearchTextWatcher(this));
        mHotKeyword.setOnEditorActionListener(new FriendsSearchEditorListener(this));
        searchUsers(page, keyword);
    }

    @Override
    protected void reloadOnResume() {
    }

    @Override
    protected void onNoNetwork() {
        ToastUtils.showToast(getString(R.string.networks_no_setting));
    }

    @Override
    protected void onNetworkAvailable() {
    }

    public void onClicked(View view) {
        if (view.getId() == R.id.back_to_previous) {
            finish();
        }
    }

    /** Loads page aimPage of the members matching word; page 1 replaces the list. */
    void searchUsers(int aimPage, String word) {
        // Set before the request so scroll events arriving meanwhile don't send the same page
        // twice; both result paths clear it.
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        // A null word searches with "", and surrounding spaces are dropped.
        params.put("word", word == null ? "" : word.trim());
        params.put("pageNo", aimPage + "");
        params.put("pageSize", PAGE_SIZE + "");
        params.put("token", token);
        // The sign covers every field of params; request is a copy, so the sign itself is not part
        // of what is signed.
        Map<String, String> request = new HashMap<>(params);
        request.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().getTopMembers(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    LogUtils.logInfo("top members - " + result.getMessage() + " - " + result.getCode());
                    if (result.isFlag() && result.getCode() == 20000) {
                        // Page 1 replaces the list; later pages append.
                        if (aimPage == 1) users.clear();
                        List<UserInfoBean> data = result.getData();
                        if (data != null) users.addAll(data);
                        page = aimPage;
                        // For example, 13 rows with PAGE_SIZE 20 stops paging, and null data also
                        // stops it. A page of exactly 20 still allows one more request.
                        noMore = data == null || data.size() < PAGE_SIZE;
                        adapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logThrowable(throwable);
                }));
    }

    @Override
    public void onItemClick(View view, int position) {
        UserInfoBean user = users.get(position);
        // The follow button toggles; any other part of the row opens the member's page, except on
        // the user's own row.
        if (view.getId() == R.id.mUserConcern) {
            toggleFollow(user, position);
        } else if (!user.isMe()) {
            Bundle bundle = new Bundle();
            bundle.putString("author_member", user.getX001Membercode());
            openActivityWithExtras(OtherHomeActivity.class, bundle);
        }
    }

    private void toggleFollow(UserInfoBean user, int position) {
        // isCancel is 0 when ishxgz is 1 and 1 for any other value. On success it becomes the new
        // ishxgz, so the next tap sends the other value.
        int isCancel = user.getIshxgz() == 1 ? 0 : 1;
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("toWho", user.getX001Membercode());
        params.put("isCancel", isCancel + "");
        params.put("token", token);
        Map<String, String> request = new HashMap<>(params);
        request.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().attentionMember(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isFlag() && result.getCode() == 20000) {
                        user.setIshxgz(isCancel);
                        // The "concerned" payload reaches the adapter's onBindViewHolder payload
                        // list, allowing a partial rebind of that row.
                        adapter.notifyItemChanged(position, "concerned");
                    } else {
                        ToastUtils.showToast(result.getMessage());
                    }
                }, LogUtils::logThrowable));
    }
}
