/*
 * Screen for pushing a resume for one composition. It shows the composition cover and offers three
 * actions: play the composition, pick an attachment through ResumeListActivity (request 273), and
 * pick tags through AddTagActivity (request 275). Results arrive in onActivityResult, which stores
 * the file path and name and a space-joined tag string. Submitting requires both an attachment and
 * tags, turns the spaces into commas, and sends signed parameters to saveResume. The member code
 * and token are read from preferences in initData.
 */
package com.teldelix.app.ui.resume;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.play.PlayerActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CreateResumeActivity extends BaseActivity {

    @BindView(R.id.rl_back_previous)
    RelativeLayout mBackToPrevious;
    @BindView(R.id.ll_create_video_view)
    LinearLayout mCreateVideoView;
    @BindView(R.id.ll_create_add_word)
    LinearLayout mCreateAddWord;
    @BindView(R.id.ll_create_add_tag)
    LinearLayout mCreateAddTag;
    @BindView(R.id.tv_create_tag)
    TextView mCreateTag;
    @BindView(R.id.tv_create_push)
    TextView mCreatePush;
    @BindView(R.id.iv_create_video_cover)
    ImageView mCreateVideoCover;
    @BindView(R.id.iv_create_word_icon)
    ImageView mCreateWordIcon;
    @BindView(R.id.tv_create_word_name)
    TextView mCreateWordName;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.main_titlebar)
    LinearLayout mTitleBar;

    private String memberCode;
    private String token;
    /**
     * Comes from the launching intent and is used both to open the player and in the save request.
     */
    private String compositionCode;
    /**
     * Space-separated while shown on screen. It is switched to commas only at submit time and
     * stays that way until tags are picked again.
     */
    private String tagsText;
    private String filePath;
    private String fileName;
    private String coverPic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_resume;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(mTitleBar)
                .init();
    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
        compositionCode = getIntent().getStringExtra("composition_code");
        coverPic = getIntent().getStringExtra("cover_pic");
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.resume_title));
        mCreatePush.setBackground(AppUtils.createRoundedStrokeDrawable(3,
                getResources().getColor(R.color.color_mainpage_7), true, 0));

        ImageLoader.loadRoundedImage(getApplicationContext(), coverPic, 3, mCreateVideoCover);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which leaves earlier choices in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //选择附件
                case 273:
                    // Expects the returned intent to carry extras holding filePath and fileName.
                    filePath = data.getExtras().getString("filePath");
                    fileName = data.getExtras().getString("fileName");
                    // An empty path leaves the previous icon and name showing, even though
                    // filePath itself has already been overwritten.
                    if (!StringUtils.isEmpty(filePath)) {
                        mCreateWordIcon.setImageResource(R.drawable.word);
                        mCreateWordName.setText(fileName);
                    }
                    break;
                //选择标签
                case 275:
                    ArrayList<String> data_tag = data.getStringArrayListExtra("object");
                    StringBuilder tags = new StringBuilder();
                    if (!AppUtils.isListEmpty(data_tag)) {
                        for (int i = 0; i < data_tag.size(); i++) {
                            // Example: [java, android] becomes "java android", with a space after
                            // every item except the last.
                            tags.append(i == data_tag.size() - 1 ? data_tag.get(i) : data_tag.get(i) + " ");
                        }
                    } else {
                        // An empty tag list gives empty text, which later blocks submitting.
                        tags.append("");
                    }
                    tagsText = tags.toString();
                    mCreateTag.setText(tagsText);
                    break;
            }
        }
    }

    @OnClick({R.id.rl_back_previous, R.id.ll_create_video_view, R.id.ll_create_add_word, R.id.ll_create_add_tag, R.id.tv_create_push})
    public void onClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_back_previous:
                finish();
                break;
            case R.id.ll_create_video_view:
                bundle = new Bundle();
                bundle.putString("composition_code", compositionCode);
                // Opens the player for this composition with the comment flag set to false.
                bundle.putBoolean("is_open_comment", false);
                openActivityWithExtras(PlayerActivity.class, bundle);
                break;
            case R.id.ll_create_add_word:
                openActivityForResult(ResumeListActivity.class, 273);
                break;
            case R.id.ll_create_add_tag:
                bundle = new Bundle();
                // The displayed text is sent without a position, so AddTagActivity splits it on
                // spaces.
                bundle.putString("resume_tag", mCreateTag.getText().toString());
                openActivityForResultWithExtras(AddTagActivity.class, bundle, 275);
                break;
            case R.id.tv_create_push:
                // A missing attachment or missing tags both show the same tip.
                if (!StringUtils.isEmpty(filePath)) {
                    if (!StringUtils.isEmpty(filePath) && !StringUtils.isEmpty(tagsText)) {
                        // Example: "java android" is sent as label "java,android". A tag that
                        // itself contains a space is split into two here.
                        tagsText = tagsText.replace(" ", ",");
                        submitPush(tagsText);
                    } else {
                        ToastUtils.showToast(getString(R.string.create_resume_tip));
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.create_resume_tip));
                }
                break;
        }
    }

    /**
     * 提交推送
     */
    private void submitPush(String tags) {
        // The signature is computed over params only and then added to a copy, so "sign" is never
        // part of its own input.
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("compositionCode", compositionCode);
        params.put("fileName", fileName);
        params.put("filePath", filePath);
        params.put("label", tags);
        params.put("token", token);
        Map<String, String> param = new HashMap<>();
        param.putAll(params);
        param.put("sign", AppUtils.signStringParams(params));
        // The request runs on the io scheduler and its result is handled on the main thread.
        addDisposable(ApiClient.getInstance().saveResume(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.logInfo("保存推送附件 - " + response.getCode() + response.getMessage());
                    // The screen closes only when the flag is set and the code is 20000. Any other
                    // response is only logged, and the screen stays open for another attempt.
                    if (response.isFlag()) {
                        if (response.getCode() == 20000) {
                            ToastUtils.showToast(getString(R.string.submit_success_string));
                            finish();
                        }
                    }
                }, (Throwable throwable) -> LogUtils.logThrowable(throwable)));
    }
}
