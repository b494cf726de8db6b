package com.teldelix.app.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.model.UserInfoBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.mine.OtherHomeActivity;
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
 * Message contacts: the members I follow and my fans (/my/gzAndFs), shown with
 * MsgContactsRecyclerViewAdapter; a row opens that member's page.
 */
public class MessageContactsActivity extends BaseActivity implements MsgContactsRecyclerViewAdapter.OnItemClickListener {

    /**
     * A page with fewer than 20 rows sets noMore and ends paging.
     */
    private static final int PAGE_SIZE = 20;

    View mTitleBar;
    View mBackToPrevious;
    TextView mTitleText;
    RecyclerView mRecyclerView;
    TextView mEmptyView;

    private final List<UserInfoBean> contacts = new ArrayList<>();
    private MsgContactsRecyclerViewAdapter adapter;
    private int pageNo;
    /**
     * Set while a request is in flight, so repeated scroll events don't start overlapping loads.
     */
    private boolean loading;
    private boolean noMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_contacts;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.message_contacts));
        adapter = new MsgContactsRecyclerViewAdapter(this, contacts);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && !noMore) {
                    loadPage(pageNo + 1);
                }
            }
        });
        // Loaded once at setup; reloadOnResume is empty, so returning to the screen doesn't
        // refresh.
        loadPage(1);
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

    private void loadPage(int page) {
        loading = true;
        String memberCode = PrefsHelper.getStringOrNull("memberCode");
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        // toWho is the member's own code, so the server returns that member's own follows and
        // fans.
        params.put("toWho", memberCode);
        params.put("pageNo", page + "");
        params.put("pageSize", PAGE_SIZE + "");
        params.put("token", PrefsHelper.getStringOrNull("token"));
        Map<String, String> request = new HashMap<>(params);
        // The sign covers every parameter except itself; only the copy sent carries "sign".
        request.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().getFollowingAndFans(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Cleared on every reply, success or not, so the next scroll can try again.
                    loading = false;
                    LogUtils.logInfo("follows and fans - " + result.getMessage() + " - " + result.getCode());
                    if (result.isFlag() && result.getCode() == 20000) {
                        if (page == 1) contacts.clear();
                        List<UserInfoBean> data = result.getData();
                        if (data != null) contacts.addAll(data);
                        pageNo = page;
                        // 20 rows may have more after them; fewer rows or no data ends paging.
                        noMore = data == null || data.size() < PAGE_SIZE;
                        adapter.notifyDataSetChanged();
                    }
                    // Decided after every reply, so a failed first page shows the empty view.
                    if (contacts.isEmpty()) {
                        AppUtils.showView(mEmptyView);
                    } else {
                        AppUtils.hideView(mEmptyView);
                    }
                }, throwable -> {
                    // An error leaves the list, paging and empty view as they were; the next
                    // scroll retries the same page.
                    loading = false;
                    LogUtils.logThrowable(throwable);
                }));
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes contacts, which the adapter shares.
        bundle.putString("author_member", contacts.get(position).getX001Membercode());
        openActivityWithExtras(OtherHomeActivity.class, bundle);
    }
}
