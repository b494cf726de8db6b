package com.teldelix.app.ui.resume;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.model.LookBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.mine.OtherHomeActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DateUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Who looked at my resume ("resume_code" from MyResumeActivity): the enterprises that browsed it
 * (/resume/browseResume) with the time; a row opens that member's page.
 */
public class LookedActivity extends BaseActivity {

    View mTitleBar;
    View mBackToPrevious;
    TextView mTitleText;
    RecyclerView mRecyclerView;
    TextView mEmptyView;

    private final List<LookBean> looks = new ArrayList<>();
    private LookedAdapter adapter;
    private String resumeCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_looked;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {
        // This is null when the extra is absent, and is then sent as a null resumeCode.
        resumeCode = getIntent().getStringExtra("resume_code");
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.who_looked_me));
        adapter = new LookedAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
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
        // The sign covers only these three entries. The request is a copy with "sign" added, so
        // the sign never covers itself. Missing prefs give null values, which HashMap accepts.
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", PrefsHelper.getStringOrNull("memberCode"));
        params.put("resumeCode", resumeCode);
        params.put("token", PrefsHelper.getStringOrNull("token"));
        Map<String, String> request = new HashMap<>(params);
        request.put("sign", AppUtils.signStringParams(params));
        // The request runs on the io scheduler and the result arrives on the main thread. An error
        // is only logged, leaving the list and the empty view as they were.
        addDisposable(ApiClient.getInstance().browseResume(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("resume looks - " + result.getMessage() + " - " + result.getCode());
                    // The list is cleared before the check, so a false flag, another code or null
                    // data leaves an empty list and shows the empty view instead of stale rows.
                    looks.clear();
                    if (result.isFlag() && result.getCode() == 20000 && result.getData() != null) {
                        looks.addAll(result.getData());
                    }
                    adapter.notifyDataSetChanged();
                    if (looks.isEmpty()) {
                        mEmptyView.setText(getString(R.string.no_looked_data));
                        AppUtils.showView(mEmptyView);
                    } else {
                        AppUtils.hideView(mEmptyView);
                    }
                }, LogUtils::logThrowable));
    }

    public void onClicked(View view) {
        if (view.getId() == R.id.back_to_previous) {
            finish();
        }
    }

    private void openLooker(int position) {
        String code = looks.get(position).getX113Enterprisemembercode();
        // Rows whose enterprise member code is empty open nothing.
        if (StringUtils.isEmpty(code)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("author_member", code);
        openActivityWithExtras(OtherHomeActivity.class, bundle);
    }

    class LookedAdapter extends RecyclerView.Adapter<LookedAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_looked, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            LookBean look = looks.get(position);
            // Shows the remark when set, otherwise falls back to the raw enterprise member code.
            holder.companyName.setText(StringUtils.isEmpty(look.getX113Remark())
                    ? look.getX113Enterprisemembercode() : look.getX113Remark());
            holder.lookTime.setText(DateUtils.formatTimestamp(look.getX113Time(), DateUtils.dateTimePattern));
            // The position is read at click time, not captured at bind, so it follows rows
            // inserted or removed later.
            holder.itemView.setOnClickListener(v -> openLooker(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return looks.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView companyName;
            final TextView lookTime;

            Holder(View itemView) {
                super(itemView);
                companyName = itemView.findViewById(R.id.item_looked_company_name);
                lookTime = itemView.findViewById(R.id.item_looked_time);
            }
        }
    }
}
