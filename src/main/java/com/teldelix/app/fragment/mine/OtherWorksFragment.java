/*
 * Shows a paged two-column grid of works, chosen by the "mine_works_type" and "author_member"
 * arguments, and opens the player when one is tapped. The presenter fetches data and calls back
 * into showWorks for a fresh first page, appendWorks for later pages and onLoadError on failure.
 * Those callbacks share the works list with the adapter, plus page and noMoreData, which decide
 * whether scrolling loads more and what a retry requests. A StateView covers the empty list with
 * loading, empty or error screens, while a footer row reports paging state. MessageEvents from
 * EventBus trigger a refresh of the like or collection lists.
 */
package com.teldelix.app.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teldelix.app.R;
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.base.BaseScrollListener;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.helper.GridSpanSizeLookup;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.MyWorksBean;
import com.teldelix.app.ui.play.PlayerActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.statusview.StateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherWorksFragment extends BaseFragment implements MyWorksView, OtherWorksRecyclerViewAdapter.ItemClickListener {
    @BindView(R.id.rv_other_works)
    RecyclerView mOtherRecyclerView;
    @BindView(R.id.fragment_status)
    StateView mStateView;

    /**
     * Set when a page returns fewer than 10 items or none; it stops scroll-triggered loads until
     * showWorks resets it.
     */
    private boolean noMoreData;
    /**
     * The same list instance is handed to the adapter, so adding to it and notifying the adapter
     * is what updates the grid.
     */
    private List<MyWorksBean> works;
    /**
     * Pages received so far: 1 after a refresh, plus one for each appendWorks call, including
     * calls that bring no items.
     */
    private int page = 1;
    private Context context;
    private WrapperAdapter adapter;

    /**
     * Assigned only in setPresenter, and initView calls refreshList on it, so setPresenter must
     * have run before the view is built.
     */
    private MyWorksPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_other_works;
    }

    @Override
    protected void initData() {
        works = new ArrayList<>();
        EventBus.getDefault().register(this);
        new MyWorksPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // Both arguments come from the bundle given to newInstance; a missing int reads as 0 and a
        // missing string as null.
        final int wt = getArguments().getInt("mine_works_type");
        final String authorMember = getArguments().getString("author_member");
        // The grid stays hidden until showWorks has items to show.
        AppUtils.hideView(mOtherRecyclerView);

        mStateView.setLoadingResource(R.layout.layout_state_loading);
        mStateView.setEmptyResource(R.layout.layout_state_empty);
        mStateView.setRetryResource(R.layout.layout_state_retry);
        mStateView.showLoading();
        // The full-screen retry only appears when the list is empty: page 1 repeats the first
        // request, otherwise the current page is requested again.
        mStateView.setOnRetryClickListener(() -> {
            if (page == 1) {
                presenter.refreshList(wt, authorMember);
            } else {
                presenter.loadPage(wt, page, authorMember);
            }
        });

        // Uses the context saved in onAttach, so it relies on the fragment being attached before
        // its view is built.
        OtherWorksRecyclerViewAdapter adapterWork = new OtherWorksRecyclerViewAdapter(context, works);
        adapter = new WrapperAdapter(adapterWork);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        mOtherRecyclerView.setAdapter(adapter);
        adapterWork.setItemClickListener(this);
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup((WrapperAdapter) mOtherRecyclerView.getAdapter(), gridLayoutManager.getSpanCount()));
        mOtherRecyclerView.setLayoutManager(gridLayoutManager);
        // The footer's retry button uses RetryClickListener, which covers failures that happen
        // after some items are already shown.
        FooterUtils.setFooterState(context, mOtherRecyclerView, FooterView.FooterState.Normal, new RetryClickListener());
        mOtherRecyclerView.addOnScrollListener(new LoadMoreListener());
        presenter.refreshList(wt, authorMember);
    }

    @Override
    public void setPresenter(MyWorksPresenter presenter) {
        // A null presenter throws right away, before start is called.
        Preconditions.checkNotNull(presenter);
        this.presenter = presenter;
        this.presenter.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent messageEvent) {
        // Only the list that matches the event is refreshed, with an empty author: type 2 for
        // likes, type 3 for collections; any other message is ignored.
        switch (messageEvent.getMessage()) {
            case "update_mylike_list":
                if (getArguments().getInt("mine_works_type") == 2) {
                    presenter.refreshList(getArguments().getInt("mine_works_type"), "");
                }
                break;
            case "update_mycollection_list":
                if (getArguments().getInt("mine_works_type") == 3) {
                    presenter.refreshList(getArguments().getInt("mine_works_type"), "");
                }
                break;
        }
    }

    @Override
    public void showDownloadProgress(int position, int progress) {
    }

    public void onFirstLoad() {
    }

    @Override
    public void onLoadError(String error) {
        // With nothing shown, the error covers the screen; otherwise the items stay and only the
        // footer turns into a network error.
        if (works.isEmpty()) {
            AppUtils.hideView(mOtherRecyclerView);
            mStateView.showError();
        } else {
            FooterUtils.updateFooterState(mOtherRecyclerView, FooterView.FooterState.NetWorkError);
        }
    }

    @Override
    public void onRequestError(String errorCode, String errorMessage) {
    }

    @Override
    public void onItemOperationFailed(int position, String status, String msg) {

    }

    @Override
    public void onOperationSucceeded(int position, String status, String msg) {
    }

    @Override
    public void showWorks(List<MyWorksBean> myWorks) {
        // A fresh first page replaces all content and resets paging, so a later load-more starts
        // over.
        works.clear();
        page = 1;
        noMoreData = false;
        FooterUtils.updateFooterState(mOtherRecyclerView, FooterView.FooterState.Normal);
        if (!AppUtils.isListEmpty(myWorks)) {
            mStateView.showContent();
            AppUtils.showView(mOtherRecyclerView);
            works.addAll(myWorks);
            adapter.notifyDataSetChanged();
            // Fewer than 10 items means this is the last page: for example, 7 items set noMoreData
            // and the footer shows TheEnd, so scrolling asks for nothing more.
            if (myWorks.size() < 10) {
                noMoreData = true;
                FooterUtils.updateFooterState(mOtherRecyclerView, FooterView.FooterState.TheEnd);
            }
        } else {
            mStateView.showEmpty();
            AppUtils.hideView(mOtherRecyclerView);
        }
    }

    @Override
    public void appendWorks(List<MyWorksBean> myWorks) {
        // Counted before the empty check, so an empty reply still advances page, and a later retry
        // asks for the next page.
        page++;
        if (!AppUtils.isListEmpty(myWorks)) {
            works.addAll(myWorks);
            adapter.notifyDataSetChanged();
            // For example, after a full first page of 10, an append of 4 gives page 2 and ends
            // paging because 4 < 10.
            if (myWorks.size() < 10) {
                noMoreData = true;
                FooterUtils.updateFooterState(mOtherRecyclerView, FooterView.FooterState.TheEnd);
            }
        } else {
            noMoreData = true;
            FooterUtils.updateFooterState(mOtherRecyclerView, FooterView.FooterState.TheEnd);
        }
    }

    /**
     * The bundle must carry "mine_works_type" and "author_member", since initView and the
     * listeners read getArguments() without a null check.
     */
    public static OtherWorksFragment newInstance(Bundle bundle) {
        OtherWorksFragment fragment = new OtherWorksFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    class LoadMoreListener extends BaseScrollListener {

        public LoadMoreListener() {
        }

        @Override
        public void onLoadMore(View currentView) {
            // Once the last page has arrived, scrolling to the bottom does nothing until a refresh
            // resets noMoreData.
            if (noMoreData) {
                LogUtils.logDebug("the data is empty...");
                return;
            }
            final int wt = getArguments().getInt("mine_works_type");
            FooterUtils.updateFooterState(mOtherRecyclerView, FooterView.FooterState.Loading);
            final String authorMember = getArguments().getString("author_member");
            presenter.loadPage(wt, 0, authorMember);
        }
    }

    class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Shows loading in the footer first, then repeats the same request the full-screen
            // retry would make for the current page.
            FooterUtils.updateFooterState(mOtherRecyclerView, FooterView.FooterState.Loading);
            final int wt = getArguments().getInt("mine_works_type");
            final String authorMember = getArguments().getString("author_member");
            if (page == 1) {
                presenter.refreshList(wt, authorMember);
            } else {
                presenter.loadPage(wt, page, authorMember);
            }
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // The position comes from the tag the adapter set when binding, and it indexes the same
        // works list the adapter shows.
        final String code = works.get(position).getX010Compositioncode();
        Bundle bundle = new Bundle();
        bundle.putString("composition_code", code);
        bundle.putBoolean("is_open_comment", false);
        openActivityWithExtras(PlayerActivity.class, bundle);
    }
}
