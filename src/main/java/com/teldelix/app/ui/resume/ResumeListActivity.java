/*
 * Lists the member's uploaded resume attachments and lets the user preview, pick, upload, delete
 * or rename them. initData reads memberCode and token from prefs and creates the words list;
 * initEvents builds the adapter over that same list and starts loadResumeList. Every server call
 * signs its parameters the same way. Results arrive on the main thread and are applied by mutating
 * words in place, followed by adapter notifications, while mStateView switches among loading,
 * content, empty and retry and hides the refresh layout whenever no list is shown. Picking a row's
 * checkbox returns its name and path to the caller and finishes.
 */
package com.teldelix.app.ui.resume;

import io.reactivex.schedulers.Schedulers;
import android.app.Dialog;
import android.content.Intent;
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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.callback.ChosenNamesListener;
import com.teldelix.app.callback.DeleteListener;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.model.WordBean;
import com.teldelix.app.ui.device.DeviceListAdapter;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.RefreshView;
import com.teldelix.app.view.statusview.StateView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 简历附件列表
 */
public class ResumeListActivity extends BaseActivity implements DeviceListAdapter.OnItemClickListener,
        DeleteListener, ChosenNamesListener {
    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.back_to_previous)
    RelativeLayout mBackToPrevious;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mStateView)
    StateView mStateView;
    @BindView(R.id.mUploadWords)
    TextView mUploadWords;

    /**
     * Reused across "more" clicks: the previous instance is passed back into DialogHelper each
     * time.
     */
    private Dialog dialog;
    private ResumeListAdapter adapter;
    private String memberCode, token;
    /**
     * Created in initData and afterwards only mutated, never reassigned, because the adapter holds
     * this same reference.
     */
    private List<WordBean> words;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.attatchment_text));
        mUploadWords.setBackground(AppUtils.createRoundedStrokeDrawable(3, getResources().getColor(R.color.clr_blue),
                true, 0));
        // The adapter keeps this reference, so initData must already have created words; a null
        // here would break getItemCount.
        adapter = new ResumeListAdapter(this, words);
        mRecyclerView.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(new RefreshListener());

        RefreshView refreshView = new RefreshView(activity);
        refreshView.setArrowResource(R.drawable.arrow_down);
        mRefreshLayout.setHeaderView(refreshView);
        // Starts in the loading state with the list hidden; loadResumeList's callbacks decide what
        // becomes visible.
        mStateView.showLoading();
        AppUtils.hideView(mRefreshLayout);

        // Retry re-runs the same request, reusing the stored memberCode and token.
        mStateView.setOnRetryClickListener(() -> loadResumeList());

        loadResumeList();
    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
        words = new ArrayList<>();
    }

    // 列表刷新事件监听
    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout tkRefreshLayout) {
            // The header is closed at once and the footer reset to Normal before reloading; the
            // response callbacks also call finishRefreshing.
            mRefreshLayout.finishRefreshing();
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Normal);
            loadResumeList();
        }
    }

    /**
     * 加载简历列表
     */
    private void loadResumeList() {
        // TreeMap keeps keys sorted, so they iterate as memberCode, token. The sign is computed
        // from the map without "sign" and then added to a copy, so the signature never covers
        // itself.
        Map<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("memberCode", memberCode);
        paramsMap.put("token", token);
        Map<String, String> signParamsMap = new TreeMap<>();
        signParamsMap.putAll(paramsMap);
        signParamsMap.put("sign", AppUtils.signStringParams(paramsMap));

        addDisposable(ApiClient.getInstance().getManagementResumes(signParamsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    LogUtils.logInfo("简历附件列表 - " + result.getCode() + result.getMessage());
                    mRefreshLayout.finishRefreshing();
                    // Success requires both code 20000 and flag true; any other combination shows
                    // the retry view.
                    if (result.getCode() == 20000 && result.isFlag()) {
                        List<WordBean> nixWordsList = result.getData();
                        // An empty data list hides the list and shows the empty hint.
                        if (!AppUtils.isListEmpty(nixWordsList)) {
                            mStateView.showContent();
                            AppUtils.showView(mRefreshLayout);
                            // Replaces the contents in place so the adapter, which shares this
                            // list, sees the new rows.
                            words.clear();
                            words.addAll(nixWordsList);
                            adapter.notifyDataSetChanged();
                        } else {
                            AppUtils.hideView(mRefreshLayout);
                            mStateView.showEmpty(getString(R.string.text_empty_hint));
                        }
                    } else {
                        LogUtils.logInfo(result.getMessage());
                        AppUtils.hideView(mRefreshLayout);
                        mStateView.showRetry();
                    }
                }, throwable -> {
                    mRefreshLayout.finishRefreshing();
                    LogUtils.logThrowable(throwable);
                    AppUtils.hideView(mRefreshLayout);
                    mStateView.showRetry();
                }));
    }

    @OnClick({R.id.back_to_previous, R.id.mUploadWords})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_previous:
                finish();
                break;
            case R.id.mUploadWords:
                // At most three attachments: with three or more, the toast explains the limit
                // instead of opening the upload screen.
                if (words.size() < 3) {
                    // Request code 273 must match the check in onActivityResult, which reloads the
                    // list after a successful upload.
                    openActivityForResult(UploadResumeActivity.class, 273);
                } else {
                    ToastUtils.showToast(getString(R.string.word_upload_limit));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the upload screen triggers a reload; a cancelled upload leaves the
        // list as it is.
        if (resultCode == RESULT_OK && requestCode == 273) {
            loadResumeList();
        }
    }

    @Override
    protected void onDestroy() {
        dialog = null;
        super.onDestroy();
    }

    // 列表子项点击监听
    @Override
    public void onItemClick(View view, int position) {
        // The clicked view's id tells which part of the row at position was tapped; the adapter
        // tags the row, checkbox and more button with that position.
        switch (view.getId()) {
            case R.id.linearLayout:
                Bundle bundle = new Bundle();
                // "web_url" is the extra PreViewActivity reads as its file location.
                bundle.putString("web_url", words.get(position).getX119Filepath());
                openActivityWithExtras(PreViewActivity.class, bundle);
                break;
            case R.id.checkBox:
                // Toggles the checkbox visually through a payload bind, then hands the chosen
                // file's name and path back to the opening screen and closes.
                adapter.notifyItemChanged(position, "choose_word");
                Intent intent = new Intent();
                intent.putExtra("fileName", words.get(position).getX119Filename());
                intent.putExtra("filePath", words.get(position).getX119Filepath());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.more:
                // The activity is passed in twice; it implements both DeleteListener and
                // ChosenNamesListener, the interfaces of delete and onNamesChosen below.
                dialog = DialogHelper.showPhotoSourceSheet(this,
                        dialog, this,
                        this,
                        words.get(position).getX119Recordcode());
                dialog.show();
                break;
        }
    }

    @Override
    public void delete(String recordCode) {
        LogUtils.logInfo(recordCode);
        deleteResume(recordCode);
    }

    // 删除附件
    private void deleteResume(String recordCode) {
        // Same sorted-map signing as loadResumeList, with recordCode sorted between memberCode and
        // token.
        Map<String, String> bodyMaps = new TreeMap<>();
        bodyMaps.put("memberCode", memberCode);
        bodyMaps.put("recordCode", recordCode);
        bodyMaps.put("token", token);
        Map<String, String> signMaps = new TreeMap<>();
        signMaps.putAll(bodyMaps);
        signMaps.put("sign", AppUtils.signStringParams(bodyMaps));

        addDisposable(ApiClient.getInstance().deleteResume(signMaps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.logInfo("删除附件 - " + response.getCode() + response.getMessage());
                    if (response.isFlag() && response.getCode() == 20000) {
                        String deletedFileName = null;
                        // Removes only the first entry with a matching record code; if none
                        // matches, words and the cached file are left untouched.
                        for (int i = 0; i < words.size(); i++) {
                            WordBean wordBean = words.get(i);
                            if (wordBean.getX119Recordcode().equals(recordCode)) {
                                deletedFileName = wordBean.getX119Filepath();
                                words.remove(i);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        // Deleting the last entry switches to the empty hint, matching what an
                        // empty load shows.
                        if (AppUtils.isListEmpty(words)) {
                            AppUtils.hideView(mRefreshLayout);
                            mStateView.showEmpty(getString(R.string.text_empty_hint));
                        }
                        // Takes the last path segment, the same name PreViewActivity used when
                        // caching the download; for "docs/cv.pdf" it deletes DOWNLOAD_PATH +
                        // "cv.pdf".
                        String fileName = deletedFileName == null ? ""
                                : deletedFileName.substring(deletedFileName.lastIndexOf("/") + 1);
                        LogUtils.logInfo(fileName + " - false");
                        if (!StringUtils.isEmpty(fileName)) {
                            File strFileName = new File(AppConfig.DOWNLOAD_PATH + fileName);
                            if (strFileName.exists()) {
                                strFileName.delete();
                            }
                        }
                    }
                    // The server message is shown whether or not the delete succeeded.
                    ToastUtils.showToast(response.getMessage());
                }, throwable -> {
                    mRefreshLayout.finishRefreshing();
                    LogUtils.logThrowable(throwable);
                }));
    }

    @Override
    public void onNamesChosen(String... nameBeanList) {
        // Index 0 carries the new name and index 1 the record code, so at least two values are
        // required; fewer throw here.
        LogUtils.logInfo(nameBeanList[0] + " = " + nameBeanList[1]);
        renameResume(nameBeanList[1], nameBeanList[0]);
    }

    // 重命名附件
    private void renameResume(String recordCode, String wordName) {
        // Finds the list position of the record so the success callback can update that row; the
        // value stays -1 if no entry matches.
        int currentChosenIndex = -1;
        for (int i = 0; i < words.size(); i++) {
            WordBean wordBean = words.get(i);
            if (wordBean.getX119Recordcode().equals(recordCode)) {
                currentChosenIndex = i;
                break;
            }
        }
        // Copied into an effectively final local so the success lambda can capture it;
        // targetResumeName is copied the same way below.
        int finalCurrentChosenIndex = currentChosenIndex;

        String targetResumeName = wordName;
        // 新名称没有扩展名时沿用原文件的扩展名
        if (!targetResumeName.contains(".doc") && !targetResumeName.contains(".pdf")) {
            String originalName = words.get(finalCurrentChosenIndex).getX119Filename();
            targetResumeName += originalName.substring(originalName.lastIndexOf("."));
        }

        // The new name goes out as rechristenName alongside the record code; as in the other
        // requests, sign is computed before it is added.
        Map<String, String> bodyMaps = new HashMap<>();
        bodyMaps.put("memberCode", memberCode);
        bodyMaps.put("recordCode", recordCode);
        bodyMaps.put("rechristenName", targetResumeName);
        bodyMaps.put("token", token);
        Map<String, String> signMaps = new HashMap<>();
        signMaps.putAll(bodyMaps);
        signMaps.put("sign", AppUtils.signStringParams(bodyMaps));

        String finalTargetResumeName = targetResumeName;
        addDisposable(ApiClient.getInstance().rechristenResume(signMaps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.logInfo("重命名附件 - " + response.getCode() + response.getMessage());
                    if (response.isFlag() && response.getCode() == 20000) {
                        // Updates the local name only after the server confirms, then redraws just
                        // the title through the "rename_word" payload.
                        words.get(finalCurrentChosenIndex).setX119Filename(finalTargetResumeName);
                        adapter.notifyItemChanged(finalCurrentChosenIndex, "rename_word");
                    }
                    ToastUtils.showToast(response.getMessage());
                }, throwable -> {
                    mRefreshLayout.finishRefreshing();
                    LogUtils.logThrowable(throwable);
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attachment;
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void reloadOnResume() {

    }
}
