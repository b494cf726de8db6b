/*
 * Shows a tabbed pager of works categories fetched from the server, with one AllWorksFragment page
 * per category and a search shortcut in the title bar. initData creates the empty category list,
 * then initViews shows the loading view and requests the categories. On success, showWorksTypes
 * appends them and attaches a WorksPagerAdapter that reads that same list for its page count,
 * titles and page arguments. Any failure swaps in the retry view, whose click sends the request
 * again. A click on the search tab opens SearchActivity.
 */
package com.teldelix.app.fragment.works;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.fragment.works.all.AllWorksFragment;
import com.teldelix.app.model.WorksType;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.search.SearchActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.view.statusview.StateView;
import com.teldelix.app.view.tabTop.SlidingTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WorksFragment extends BaseFragment {
    /**
     * Log tag used by the pager adapter when it builds a page.
     */
    private final String tag = WorksFragment.class.getSimpleName();

    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.state_view)
    StateView mStateView;
    @BindView(R.id.tab_search)
    RelativeLayout mTabSearch;

    /**
     * Shared with WorksPagerAdapter, which reads it for count, titles and page arguments. It is
     * created in initData and only ever grows.
     */
    private List<WorksType> worksTypes;
    /**
     * getItem stores each newly built page here under its position and returns it from this map.
     */
    private SparseArray<BaseFragment> fragments = new SparseArray<>();

    private void showWorksTypes(List<WorksType> worksTypes) {
        // On an empty list nothing is appended, yet the adapter is still attached, so it has zero
        // pages if none were loaded before.
        if (!AppUtils.isListEmpty(worksTypes)) {
            this.worksTypes.addAll(worksTypes);
        }
        // The limit equals the category count, so every created page stays alive and switching
        // tabs does not rebuild it. With 4 categories the limit is 4.
        mViewPager.setOffscreenPageLimit(this.worksTypes.size());
        mViewPager.setAdapter(new WorksPagerAdapter(getChildFragmentManager()));
        mTabLayout.setVisibility(View.VISIBLE);
        // The tab strip takes its titles from the pager's adapter, so setAdapter has to run first.
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * Only a response with code 20000 and flag set shows content. Any other response shows the
     * retry view. A network error is logged and also shows the retry view.
     */
    private void loadWorksTypes() {
        // The request runs on an IO thread and its result arrives on the main thread, because both
        // callbacks touch views.
        Disposable worksTypeCz = ApiClient.getInstance().fetchWorksTypes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(worksTypeResponse -> {
                    LogUtils.logInfo("\u4f5c\u54c1\u7f16\u53f7\u52a0\u5206\u7c7b - " + worksTypeResponse.getMessage() + worksTypeResponse.getCode());
                    if (worksTypeResponse.getCode() == 20000 && worksTypeResponse.isFlag()) {
                        mStateView.showContent();
                        showWorksTypes(worksTypeResponse.getData());
                    } else {
                        mStateView.showRetry();
                    }
                }, error -> {
                    LogUtils.logInfo(error.getMessage());
                    mStateView.showRetry();
                });
        // The subscription is handed to the base fragment through addDisposable.
        addDisposable(worksTypeCz);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {
        ImmersionBar.setTitleBar(this, mTitleBar);
        // The list has to exist before the first response arrives, since showWorksTypes appends to
        // it and the adapter reads it.
        worksTypes = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        // The loading view stays until the first callback replaces it with content or with the
        // retry view.
        mStateView.showLoading();
        // Retry loads again and appends to worksTypes. It only appears after a non-success
        // response or a network error, when nothing was appended.
        mStateView.setOnRetryClickListener(() -> {
            loadWorksTypes();
        });
        loadWorksTypes();
    }

    @OnClick({R.id.tab_search})
    public void onClicked(View v) {
        if (v.getId() == R.id.tab_search) {
            startActivity(new Intent(getActivity(), SearchActivity.class));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Every page comes straight from worksTypes, so count, titles and arguments stay in step with
     * that list. FragmentPagerAdapter calls getItem only for a position that has no fragment yet.
     */
    class WorksPagerAdapter extends FragmentPagerAdapter {
        public WorksPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            LogUtils.logInfoWithTag(tag, position + " -- \u70b9\u51fb");
            Bundle data = new Bundle();
            // AllWorksFragment.initData reads the category back from the "object" key.
            data.putParcelable("object", worksTypes.get(position));
            fragments.put(position, AllWorksFragment.newInstance(data));
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return worksTypes.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return worksTypes.get(position).getName();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_works;
    }
}
