/*
 * Lists the member's resumes in a paged RecyclerView and handles the actions offered on each row.
 * initEvents relies on the fields and list that initData sets, so initData must run first;
 * initEvents then requests page 1, and a scroll listener asks for further pages until a short or
 * empty page sets noMoreData. Row taps arrive through onItemClick: deleting goes through a list
 * dialog and then a confirm dialog that share pendingPosition, and tag editing returns through
 * onActivityResult. Each request sends its parameters plus a sign value and, on success, edits the
 * shared resumes list before notifying the wrapper adapter.
 */
package com.teldelix.app.ui.resume;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.teldelix.app.callback.ConfirmCancelListener;
import com.teldelix.app.callback.PositionListener;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.MyResumeBean;
import com.teldelix.app.model.ResumeBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.play.PlayerActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.statusview.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyResumeActivity extends BaseActivity implements MyResumeAdapter.OnItemClickListener,
        PositionListener, ConfirmCancelListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mStateView)
    StateView mStateView;
    @BindView(R.id.mTitleText)
    TextView mTitleText;

    private String memberCode;
    private String nickname, avatarUrl;
    /**
     * Total reported by the server; decremented locally after each successful delete so the header
     * stays current without a reload.
     */
    private int resumeCount;

    private String token;

    /**
     * The same list instance is handed to MyResumeAdapter, so edits here appear once
     * wrapperAdapter is notified.
     */
    private List<ResumeBean> resumes;
    private WrapperAdapter wrapperAdapter;

    /**
     * Set when the last page is reached or a later page is rejected; LoadMoreListener then stops
     * requesting. Nothing in this class clears it again.
     */
    private boolean noMoreData;
    /**
     * Last page requested; it starts at 0 and is incremented before each forward load, so the
     * first request is page 1.
     */
    private int pageNo;
    /**
     * A page with fewer rows than this is treated as the last one.
     */
    private int pageSize = 3;

    @BindView(R.id.mBackToPrevious)
    RelativeLayout mBackToPrevious;
    @BindView(R.id.mTitleBar)
    LinearLayout mTitleBar;
    @BindView(R.id.mUserAvater)
    ImageView mUserAvater;
    @BindView(R.id.mUserName)
    TextView mUserName;
    @BindView(R.id.mUserResumeCount)
    TextView mUserResumeCount;
    @BindView(R.id.mInterviewDetails)
    LinearLayout mInterviewDetails;
    @BindView(R.id.mUserInterviewCount)
    TextView mUserInterviewCount;

    private Dialog moreDialog;
    private Dialog confirmDialog;

    /**
     * Row picked in the More dialog, held until confirm deletes it.
     */
    private int pendingPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_resume;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(mTitleBar).init();
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.my_resume));
        ImageLoader.loadCircleImage(this, avatarUrl, mUserAvater);
        mUserName.setText(nickname);
        MyResumeAdapter adapter = new MyResumeAdapter(this, resumes);
        wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);
        FooterUtils.setFooterState(activity, mRecyclerView, FooterView.FooterState.Normal, null);
        mRecyclerView.addOnScrollListener(new LoadMoreListener());
        // The list stays hidden behind the loading state until a page arrives with rows.
        AppUtils.hideView(mRecyclerView);
        mStateView.showLoading();
        // Retry reloads the current page number without advancing it, so a failed first page is
        // requested again as page 1.
        mStateView.setOnRetryClickListener(() -> loadResumes(pageNo));
        loadResumes(++pageNo);
    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
        nickname = getIntent().getStringExtra("nickname");
        avatarUrl = getIntent().getStringExtra("headimgurl");
        resumes = new ArrayList<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 273 is the request code onItemClick uses when opening AddTagActivity, so only results
        // from that screen are handled here.
        if (resultCode == RESULT_OK && requestCode == 273) {
            ArrayList<String> results = data.getStringArrayListExtra("object");
            int position = data.getIntExtra("position", -1);
            String resumeCode = data.getStringExtra("resume_code");
            StringBuilder builder = new StringBuilder();
            if (!AppUtils.isListEmpty(results)) {
                // Joins the returned tags with commas: ["a","b","c"] becomes "a,b,c", and a single
                // tag gets no comma.
                for (int i = 0; i < results.size(); i++) {
                    builder.append(i == (results.size() - 1) ? results.get(i) : results.get(i) + ",");
                }
            } else {
                // A null or empty result list yields an empty tag string, which is still sent to
                // the server.
                builder.append("");
            }
            updateResumeTag(position, resumeCode, builder.toString());
        }
    }

    @OnClick({R.id.mBackToPrevious, R.id.mInterviewDetails})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.mBackToPrevious:
                finish();
                break;
            case R.id.mInterviewDetails:
                Bundle bundle = new Bundle();
                bundle.putString("resume_code", "");
                // The header link opens the interview list with an empty resume_code, whereas a
                // row's interview count passes that row's own code.
                openActivityWithExtras(InterviewActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void reloadOnResume() {
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void onDestroy() {
        // Dialog references are dropped before the base class finishes destroying the screen.
        moreDialog = null;
        confirmDialog = null;
        super.onDestroy();
    }

    /**
     * The parameter shadows the pageNo field: the request uses the argument, while the response
     * handler reads this.pageNo to choose first-page or later-page handling.
     */
    private void loadResumes(int pageNo) {
        // TreeMap keeps the keys in sorted order while the map is signed and sent.
        Map<String, String> params = new TreeMap<>();
        params.put("memberCode", memberCode);
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        params.put("token", token);

        // The request carries the parameters plus their signature
        Map<String, String> parameters = new TreeMap<>();
        parameters.putAll(params);
        // The signature is computed over params only and then added to the request map, so sign is
        // never part of its own input.
        parameters.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().fetchResume(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.logInfo("我的简历列表 - " + response.getCode() + response.getMessage());
                    // Success needs both code 20000 and a true flag; anything else takes the
                    // rejected branch below.
                    if (response.getCode() == 20000 && response.isFlag()) {
                        MyResumeBean myResumeBean = response.getData();
                        resumeCount = myResumeBean.getResumesCount();
                        mUserResumeCount.setText(getString(R.string.mine_used_top) + resumeCount + getString(R.string.mine_used_bottom));
                        // The interview link is hidden when the count is zero and refreshed from
                        // every successful page.
                        if (myResumeBean.getInviteListCount() == 0) {
                            AppUtils.hideView(mInterviewDetails);
                        } else {
                            AppUtils.showView(mInterviewDetails);
                            mUserInterviewCount.setText(String.format(getString(R.string.interview_top), myResumeBean.getInviteListCount()) + getString(R.string.interview));
                        }
                        // An empty first page shows the empty state. An empty later page means the
                        // data ended exactly on a page boundary: 6 resumes with pageSize 3 make
                        // page 3 empty.
                        if (AppUtils.isListEmpty(myResumeBean.getResumeList())) {
                            if (this.pageNo == 1) {
                                mStateView.showEmpty();
                            } else {
                                noMoreData = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        } else {
                            AppUtils.showView(mRecyclerView);
                            mStateView.showContent();
                            // Page 1 replaces the existing rows so they are not duplicated; later
                            // pages append.
                            if (this.pageNo == 1) resumes.clear();
                            resumes.addAll(myResumeBean.getResumeList());
                            wrapperAdapter.notifyDataSetChanged();
                            // A short page is the last one: with 7 resumes, page 3 returns 1 row,
                            // 1 < 3, so the footer shows the end and paging stops.
                            if (myResumeBean.getResumeList().size() < pageSize) {
                                noMoreData = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
                            }
                        }
                    } else {
                        // A rejected first page offers retry on the state view; a rejected later
                        // page stops paging with a network-error footer.
                        if (this.pageNo == 1) {
                            mStateView.showRetry();
                        } else {
                            noMoreData = true;
                            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                        }
                    }
                }, throwable -> {
                    // A transport error on any page hides the list and shows the retry state, even
                    // when earlier pages were already displayed.
                    LogUtils.logThrowable(throwable);
                    AppUtils.hideView(mRecyclerView);
                    mStateView.showRetry();
                }));
    }

    /**
     * Requests the next page when the base listener reports the footer reached, unless noMoreData
     * is set.
     */
    class LoadMoreListener extends BaseScrollListener {

        @Override
        public void onLoadMore(View footer) {
            if (noMoreData) {
                LogUtils.logDebugWithTag("LogUtil", "the data is empty...");
                return;
            }
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            // The footer shows Loading first; the response handler switches it to TheEnd or
            // NetWorkError when paging stops.
            loadResumes(++pageNo);
        }

    }

    /**
     * Receives the clicked view and the row position from the adapter and dispatches on the view
     * id; the position indexes resumes directly.
     */
    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.mEditTag:
                bundle.putInt("position", position);
                bundle.putString("resume_tag", resumes.get(position).getX108Remark());
                bundle.putString("resume_code", resumes.get(position).getX108Resumecode());
                // The result comes back through onActivityResult under the same request code.
                openActivityForResultWithExtras(AddTagActivity.class, bundle, 273);
                break;
            case R.id.mMore:
                // The dialog offers a single delete option. The choice comes back through
                // onOptionChosen.
                moreDialog = DialogHelper.showListDialog(this, moreDialog, this, position, new String[]{getString(R.string.delete)});
                moreDialog.show();
                break;
            case R.id.mInfoView:
                bundle.putString("web_url", resumes.get(position).getX108Cvfilepath());
                openActivityWithExtras(PreViewActivity.class, bundle);
                break;
            case R.id.mInterviewCount:
                bundle.putString("resume_code", resumes.get(position).getX108Resumecode());
                openActivityWithExtras(InterviewActivity.class, bundle);
                break;
            case R.id.mLookCount:
                bundle.putString("resume_code", resumes.get(position).getX108Resumecode());
                openActivityWithExtras(LookedActivity.class, bundle);
                break;
            case R.id.mCoverView:
                bundle.putString("composition_code", resumes.get(position).getX108Compositioncode());
                bundle.putBoolean("is_open_comment", false);
                openActivityWithExtras(PlayerActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onOptionChosen(int clickType, int position) {
        this.pendingPosition = position;
        confirmDialog = DialogHelper.showTitledConfirm(this, confirmDialog, this, getString(R.string.confirm_delete_tips), getString(R.string.dialog_delete));
        confirmDialog.show();
    }

    @Override
    public void confirm() {
        // Uses the row saved by the most recent onOptionChosen.
        deleteResume(pendingPosition, resumes.get(pendingPosition).getX108Resumecode());
    }

    @Override
    public void cancel() {

    }

    /**
     * Runs after confirm; the row is removed by index only after the server reports success.
     */
    private void deleteResume(int position, String resumeCode) {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("resumeCode", resumeCode);
        params.put("token", token);

        Map<String, String> parameters = new HashMap<>();
        parameters.putAll(params);
        // Same signing step as loadResumes, over HashMaps.
        parameters.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().deleteVideoResume(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.logInfo("删除简历 - " + response.getCode() + response.getMessage());
                    if (response.isFlag() && response.getCode() == 20000) {
                        ToastUtils.showToast(response.getMessage());
                        // Removes the row from the shared list, then decrements the count label to
                        // match.
                        resumes.remove(position);
                        --resumeCount;
                        mUserResumeCount.setText(getString(R.string.mine_used_top) + resumeCount + getString(R.string.mine_used_bottom));
                        // Deleting the last row switches to the empty state instead of refreshing
                        // an empty list.
                        if (AppUtils.isListEmpty(resumes)) {
                            AppUtils.hideView(mRecyclerView);
                            mStateView.showEmpty();
                        } else {
                            wrapperAdapter.notifyDataSetChanged();
                        }
                    }
                }, throwable -> LogUtils.logThrowable(throwable)));
    }

    /**
     * Sends the comma-joined tags for one resume and, on success, stores them on the local bean so
     * the row shows them without a reload.
     */
    private void updateResumeTag(int position, String resumeCode, String resumeTag) {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("resumeCode", resumeCode);
        params.put("labelName", resumeTag);
        params.put("token", token);

        Map<String, String> parameters = new HashMap<>();
        parameters.putAll(params);
        parameters.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().alterResumeLabel(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.logInfo("修改标签 - " + response.getCode() + response.getMessage());
                    if (response.isFlag() && response.getCode() == 20000) {
                        ToastUtils.showToast(response.getMessage());
                        resumes.get(position).setX108Remark(resumeTag);
                        // Only this row is refreshed, with "resume_tag" as the change payload.
                        wrapperAdapter.notifyItemChanged(position, "resume_tag");
                    }
                }, throwable -> LogUtils.logThrowable(throwable)));
    }

}
