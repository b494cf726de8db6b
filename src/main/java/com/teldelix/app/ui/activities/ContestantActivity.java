package com.teldelix.app.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.model.ChartItemBean;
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
 * The newest contestants of a match (/subject/getNewestApply with "subject_code"), shown with
 * ContestantRecyclerViewAdapter under the enrolment count; a contestant opens their page.
 */
public class ContestantActivity extends BaseActivity implements ContestantRecyclerViewAdapter.ContestantItemClickListener {

    View mTitleBar;
    View mBackToPrevious;
    TextView mTitleText;
    TextView mEnrollCount;
    RecyclerView mRecyclerView;

    /**
     * Refilled in place with clear and addAll before notifyDataSetChanged, never reassigned; the
     * same object is handed to the adapter and indexed by onContestantItemClick.
     */
    private final List<ChartItemBean> contestants = new ArrayList<>();
    private ContestantRecyclerViewAdapter adapter;
    private String subjectCode;
    private String matchTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contestant;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {
        // A launch with no extras makes getExtras() null and throws here; a missing key leaves the
        // code or title null.
        Bundle extras = getIntent().getExtras();
        subjectCode = extras.getString("subject_code");
        matchTitle = extras.getString("match_title");
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(matchTitle);
        adapter = new ContestantRecyclerViewAdapter(this, contestants);
        adapter.setItemClickListener(this);
        // Four contestants per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(adapter);
        loadDataByNetwork();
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
        // The sign is computed over the three params alone; request is a copy that adds it, so the
        // sign never covers itself.
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", PrefsHelper.getStringOrNull("memberCode"));
        params.put("subjectCode", subjectCode);
        params.put("token", PrefsHelper.getStringOrNull("token"));
        Map<String, String> request = new HashMap<>(params);
        request.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().fetchContestant(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("contestants - " + result.getMessage() + " - " + result.getCode());
                    // Only a true flag, code 20000 and non-null data count as success; anything
                    // else toasts the server message and leaves the current grid untouched.
                    if (result.isFlag() && result.getCode() == 20000 && result.getData() != null) {
                        mEnrollCount.setText(String.valueOf(result.getData().getNewestApplyCount()));
                        contestants.clear();
                        // A null info list still updates the count and empties the grid.
                        if (result.getData().getInfoLists() != null) {
                            contestants.addAll(result.getData().getInfoLists());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(result.getMessage());
                    }
                }, LogUtils::logThrowable));
    }

    public void onClicked(View view) {
        if (view.getId() == R.id.back_to_previous) {
            finish();
        }
    }

    @Override
    public void onContestantItemClick(View view, int position) {
        // position indexes contestants, so this list must match what the grid shows.
        Bundle bundle = new Bundle();
        bundle.putString("author_member", contestants.get(position).getAuthor());
        openActivityWithExtras(OtherHomeActivity.class, bundle);
    }
}
