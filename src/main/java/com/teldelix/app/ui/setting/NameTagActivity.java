/*
 * Edits either a nickname or a signature, chosen by the integer extra "name_tag": 1 means nickname
 * and any other value means signature. The layout holds both edit boxes, and initEvents shows the
 * matching one, fills it from the intent and keeps a live "n/20" or "n/80" count through the
 * TextWatcher methods. Tapping complete posts the signed text to the server, and only a successful
 * reply returns it with RESULT_OK. initData must run before initEvents because the mode and
 * credentials it reads drive everything else.
 */
package com.teldelix.app.ui.setting;

import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

public class NameTagActivity extends BaseActivity implements TextWatcher {

  @BindView(R.id.title_bar) LinearLayout mTitleBar;
  @BindView(R.id.back_to_previous) RelativeLayout mBackToPrevious;
  @BindView(R.id.title_text) TextView mTitleText;
  @BindView(R.id.complete) TextView mComplete;
  @BindView(R.id.name_content) EditText mNameContent;   // 昵称编辑框
  @BindView(R.id.size) TextView mSize;                  // 字数说明
  @BindView(R.id.tag_content) EditText mTagContent;     // 个性签名编辑框

  /**
   * 1 means nickname; any other value, including the -1 default, means signature mode.
   */
  private int nameTagType;
  private String token;
  private String memberCode;

  @Override protected int getLayoutId() {
    return R.layout.activity_name_tag;
  }

  @Override protected void onNoNetwork() {
  }

  @Override protected void onNetworkAvailable() {
  }

  @Override protected void initImmersionBar() {
    ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true)
        .titleBar(mTitleBar).init();
  }

  @Override protected void initEvents() {
    mTitleText.setText(getString(nameTagType == 1 ? R.string.nickname : R.string.person_tag));
    if (nameTagType == 1) {
      String nickname = getIntent().getStringExtra("nickname");
      mNameContent.setText(nickname);
      mNameContent.setVisibility(View.VISIBLE);
      // The count starts at the length of the text passed in, e.g. a 6-character nickname shows
      // "6/20", so the extra must not be null.
      mSize.setText(nickname.length() + "/20");
      mNameContent.addTextChangedListener(this);
    } else {
      String tag = getIntent().getStringExtra("person_tag");
      mTagContent.setText(tag);
      mTagContent.setVisibility(View.VISIBLE);
      mSize.setText(tag.length() + "/80");
      mTagContent.addTextChangedListener(this);
    }
  }

  @Override protected void initData() {
    nameTagType = getIntent().getIntExtra("name_tag", -1);
    memberCode = PrefsHelper.getString("memberCode");
    token = PrefsHelper.getString("token");
  }

  @Override protected void reloadOnResume() {
  }

  @OnClick({ R.id.back_to_previous, R.id.complete }) public void onClicked(View view) {
    switch (view.getId()) {
      case R.id.back_to_previous:
        finish();
        break;
      case R.id.complete:
        if (nameTagType == 1) {
          LogUtils.logInfo(mNameContent.getText().toString());
          // Only the nickname must be non-empty; an empty signature is sent as it is.
          if (StringUtils.isEmpty(mNameContent.getText().toString())) {
            ToastUtils.showToast(getString(R.string.nickname_null_tint));
            return;
          }
        }
        submitNameTag();
        break;
    }
  }

  private void submitNameTag() {
    Map<String, String> postData = new HashMap<>();
    postData.put("memberCode", memberCode);
    postData.put("token", token);
    if (nameTagType == 1) {
      postData.put("nickName", mNameContent.getText().toString());
    } else {
      postData.put("signature", mTagContent.getText().toString());
    }

    Map<String, String> formData = new HashMap<>();
    // The sign is computed over postData before it is added to the copy, so the sign value is
    // never part of its own input.
    formData.putAll(postData);
    formData.put("sign", AppUtils.signStringParams(postData));

    // The action name follows the mode: nickname or signature.
    ApiClient.getInstance()
        .postMyAction(nameTagType == 1 ? "alterNickName" : "alterSignature", formData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          LogUtils.logInfo("修改昵称/签名 - " + response.getCode() + response.getMessage());
          // Any other response leaves the screen open and shows no message; errors are only
          // logged.
          if (response.getCode() == 20000 && response.isFlag()) {
            ToastUtils.showToast(response.getMessage());

            Intent data = new Intent();
            if (nameTagType == 1) {
              data.putExtra("nickname", mNameContent.getText().toString());
            } else {
              data.putExtra("person_tag", mTagContent.getText().toString());
            }
            // -1 is RESULT_OK, and EditInfoActivity reads the extra under the same key it sent.
            setResult(-1, data);
            finish();
          }
        }, throwable -> {
          LogUtils.logThrowable(throwable);
        });
  }

  /**
   * Empty because TextWatcher requires it; onTextChanged is the same, and only afterTextChanged
   * does any work.
   */
  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override public void afterTextChanged(Editable s) {
    if (nameTagType == 1) {
      mSize.setText(s.length() + "/20");
      // The hint fires only when the length equals the limit exactly, e.g. on typing the 20th
      // nickname character.
      if (s.length() == 20) {
        ToastUtils.showCustomShortToast(getString(R.string.word_able_entered) + "(20)");
      }
    } else {
      mSize.setText(s.length() + "/80");
      if (s.length() == 80) {
        ToastUtils.showCustomShortToast(getString(R.string.word_able_entered) + "(80)");
      }
    }
  }
}
