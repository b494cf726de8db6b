package com.teldelix.app.ui.found;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.play.PlayerActivity;
import com.teldelix.app.ui.search.VideoRecyclerViewAdapter;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Find videos (from Discover's "video"). The keyword box shows the top hot search word as its
 * hint (/searchword/hottop); typing or the search key (CompositionSearchTextWatcher,
 * CompositionSearchEditorListener) searches works by title
 * (/composition/getCompositionOrShortByTitleAndClassAPP). A work opens the player.
 */
public class FoundCompositionActivity extends BaseActivity implements VideoRecyclerViewAdapter.VideoItemListener {

    private static final int PAGE_SIZE = 20;

    View mTitleBar;
    View mBackToPrevious;
    /** Takes the focus from the keyword box when the list is touched. */
    View mSearch;
    EditText mHotKeyword;
    RecyclerView mRecyclerView;

    String keyword = "";
    int pageNo = 1;

    private final List<CompositionBean> videos = new ArrayList<>();
    private VideoRecyclerViewAdapter adapter;
    private boolean loading;
    private boolean noMore;
    private String memberCode;
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_found_composition;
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
        adapter = new VideoRecyclerViewAdapter(this, videos);
        adapter.setListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnTouchListener(new CompositionSearchTouchListener(this));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && !noMore) {
                    loadSearchResult(pageNo + 1, keyword);
                }
            }
        });
        mHotKeyword.addTextChangedListener(new CompositionSearchTextWatcher(this));
        mHotKeyword.setOnEditorActionListener(new CompositionSearchEditorListener(this));
        loadHotKeyword();
        loadSearchResult(pageNo, keyword);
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

    private void loadHotKeyword() {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("top", "1");
        params.put("token", token);
        Map<String, String> request = new HashMap<>(params);
        request.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().getHotSearchWords(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isFlag() && result.getCode() == 20000 && result.getData() != null
                            && !result.getData().isEmpty() && mHotKeyword != null) {
                        mHotKeyword.setHint(result.getData().get(0));
                    }
                }, LogUtils::logThrowable));
    }

    /** Loads page aimPage of the works whose title matches word; page 1 replaces the list. */
    void loadSearchResult(int aimPage, String word) {
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("title", StringUtils.isEmpty(word) ? "" : word.trim());
        params.put("definition", "FD");
        params.put("classCode", "");
        params.put("pageNo", aimPage + "");
        params.put("pageSize", PAGE_SIZE + "");
        params.put("token", token);
        Map<String, String> request = new HashMap<>(params);
        request.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().searchVideos(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    LogUtils.logInfo("found videos - " + result.getMessage() + " - " + result.getCode());
                    if (result.isFlag() && result.getCode() == 20000) {
                        if (aimPage == 1) videos.clear();
                        List<CompositionBean> data = result.getData() == null ? null : result.getData().getVideoList();
                        if (data != null) videos.addAll(data);
                        pageNo = aimPage;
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
        Bundle bundle = new Bundle();
        bundle.putString("composition_code", videos.get(position).getCompositionCode());
        bundle.putBoolean("is_open_comment", false);
        openActivityWithExtras(PlayerActivity.class, bundle);
    }
}
