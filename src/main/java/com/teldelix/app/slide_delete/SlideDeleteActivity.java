/*
 * Shows a vertical list of SlideDeleteBean rows inside a pull-to-refresh layout and connects it to
 * a presenter. The activity owns the beans list and gives the same list object to
 * SlideDeleteRecyclerViewAdapter, so showItems and appendItems change what the adapter draws.
 * Refresh and load-more gestures wait two seconds, then ask the presenter for data. The presenter
 * sends the data back through showItems or appendItems.
 */
package com.teldelix.app.slide_delete;

import android.annotation.SuppressLint;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.model.SlideDeleteBean;

import java.util.ArrayList;
import java.util.List;

public class SlideDeleteActivity extends BaseActivity implements SlideDeleteView {
    @BindView(R.id.appbar)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private SlideDeleteRecyclerViewAdapter adapter;
    private SlideDeletePresenter presenter;
    /**
     * Shared with the adapter by reference. It is changed in place and never reassigned, so the
     * adapter always reads the current rows.
     */
    private List<SlideDeleteBean> beans = new ArrayList<>();

    private class RefreshListener extends RefreshListenerAdapter {
        // pull-down refresh
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            // The Handler posts to the looper of the thread that runs onRefresh. After 2000 ms the
            // presenter replaces the list, and then the refresh header is closed.
            new Handler().postDelayed(() -> {
                presenter.refresh();
                refreshLayout.finishRefreshing();
            }, 2000);
        }

        // pull-up load more
        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            // Same two-second delay. loadMore appends one page, and then the footer spinner is
            // closed.
            new Handler().postDelayed(() -> {
                presenter.loadMore();
                refreshLayout.finishLoadmore();
            }, 2000);
        }
    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_slidedelete;
    }

    @Override
    protected void reloadOnResume() {

    }

    @Override
    protected void initEvents() {
        // The adapter is built before any data arrives, so showItems and appendItems assume
        // initEvents has already run and adapter is set.
        adapter = new SlideDeleteRecyclerViewAdapter(this, beans);
        mRecyclerView.setAdapter(adapter);

        LinearLayoutManager layoutMgr = new LinearLayoutManager(this);
        layoutMgr.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutMgr);

        mRefreshLayout.setOnRefreshListener(new RefreshListener());

        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.default_ptr_rotate);
        mRefreshLayout.setHeaderView(headerView);

        LoadingView footerView = new LoadingView(this);
        mRefreshLayout.setBottomView(footerView);

        // presenter is set only by setPresenter, which the SlideDeleteListPresenter constructor in
        // initData calls. It must already be assigned when this line runs, or the call hits a null
        // field.
        presenter.refresh();
    }

    @Override
    protected void initData() {
        // The instance is not kept here: its constructor calls setPresenter on this activity,
        // which stores it.
        new SlideDeleteListPresenter(this);

    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setPresenter(SlideDeleteListPresenter presenter) {
        androidx.core.util.Preconditions.checkNotNull(presenter);
        // SlideDeleteListPresenter implements SlideDeletePresenter, so this cast cannot fail.
        // Before it, checkNotNull throws NullPointerException on null.
        this.presenter = (SlideDeletePresenter) presenter;
    }


    @Override
    public void showItems(List items) {
        // Clearing and refilling keeps the same list object the adapter holds. An empty items list
        // leaves no rows.
        beans.clear();
        beans.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendItems(List items) {
        beans.addAll(items);
        adapter.notifyDataSetChanged();
    }
}
