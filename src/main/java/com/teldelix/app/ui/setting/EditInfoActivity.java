/*
 * Shows a member's profile for editing. Each field takes one of three paths. Nickname and
 * signature are edited in NameTagActivity and come back through onActivityResult. The avatar goes
 * through a camera or gallery picker and is uploaded here. Sex, birthday and address go through
 * the presenter, and its onUpdateSucceeded callback refreshes the matching label. Every view is
 * filled from the UserInfoBean that initData reads from the intent, so initData must run before
 * initEvents; nickname and signature edits are written back into that same bean.
 */
package com.teldelix.app.ui.setting;

import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.widget.WheelView;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.model.UserInfoBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.DateUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.view.dialog.BottomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditInfoActivity extends BaseActivity implements SettingView,
    BottomDialog.OnItemClickListener {

  @BindView(R.id.title_bar) LinearLayout mTitleBar;         // 标题栏
  @BindView(R.id.back_to_previous) RelativeLayout mBackToPrevious;
  @BindView(R.id.title_text) TextView mTitleText;

  @BindView(R.id.touxian_view) LinearLayout mAvatarView;    // 头像
  @BindView(R.id.user_head_img) ImageView mUserHeadImg;
  @BindView(R.id.user_name_view) RelativeLayout mUserNameView;    // 修改昵称视图
  @BindView(R.id.user_name) TextView mUserName;             // 用户昵称
  @BindView(R.id.showme_id) TextView mShowmeId;             // SHOWME号
  @BindView(R.id.tag_view) RelativeLayout mTagView;         // 个性签名视图
  @BindView(R.id.person_tag) TextView mPersonTag;           // 个性签名
  @BindView(R.id.sex_view) RelativeLayout mSexView;         // 性别视图
  @BindView(R.id.sex_text) TextView mSexText;               // 性别
  @BindView(R.id.birthday_view) RelativeLayout mBirthdayView;      // 生日视图
  @BindView(R.id.birthday_text) TextView mBirthdayText;     // 生日
  @BindView(R.id.address_view) RelativeLayout mAddressView;     // 收获地址视图
  @BindView(R.id.address_text) TextView mAddressText;       // 收获地址

  /**
   * Holds the picked value between the picker callback and onUpdateSucceeded, which shows it only
   * after the presenter reports success; selectedBirthday works the same way.
   */
  private String selectedSex;
  private String selectedBirthday;
  private String[] sexOptions;
  /**
   * Built on the first tap and reused after that; birthdayPicker follows the same pattern.
   */
  private SinglePicker<String> sexPicker;
  private DatePicker birthdayPicker;
  private UserInfoBean userInfo;

  /**
   * Set only through setPresenter; the picker listeners and onDestroy call it.
   */
  EditInfoView presenter;
  /**
   * Package-private; onUpdateSucceeded shows it for any update item other than "sex" and
   * "birdthday".
   */
  String selectedAddress;

  @Override protected int getLayoutId() {
    return R.layout.activity_edit_info;
  }

  @Override protected void initImmersionBar() {
    ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true)
        .titleBar(mTitleBar).init();
  }

  @Override protected void initEvents() {
    mTitleText.setText(R.string.data_modification);

    // Reads userInfo, so this relies on initData having filled it first.
    ImageLoader.loadCircleImage(this, userInfo.getX001Photo(), mUserHeadImg);
    mUserName.setText(userInfo.getX001Nickname());
    mShowmeId.setText(userInfo.getX001Membercode());

    // Code "1" shows men and "2" shows woman; "0" or any other code leaves the label as the layout
    // set it.
    if (!"0".equals(userInfo.getX005Gendercode())) {
      if ("1".equals(userInfo.getX005Gendercode())) {
        mSexText.setText(getString(R.string.men));
      } else if ("2".equals(userInfo.getX005Gendercode())) {
        mSexText.setText(getString(R.string.woman));
      }
    }

    // A birthdate of 0 counts as unset and leaves the label blank.
    if (userInfo.getX005Birthdate() != 0) {
      mBirthdayText.setText(
          DateUtils.formatTimestamp(userInfo.getX005Birthdate(), DateUtils.shortDatePattern));
    }

    if (!StringUtils.isEmpty(userInfo.getX005Address())) {
      String address = userInfo.getX005Address();

      // 包含该城市名时只显示城市名，否则首尾两字相同时去掉末尾两字
      if (address.contains(getString(R.string.zhuhai))) {
        mAddressText.setText(getString(R.string.zhuhai));
      } else {
        // Example: "ABxyAB" begins and ends with "AB", so "ABxy" is shown, while "ABxyCD" is shown
        // whole.
        String tail2Chars = address.substring(address.length() - 2);
        String first2Chars = address.substring(0, 2);
        mAddressText.setText(
            first2Chars.equals(tail2Chars) ? address.substring(0, address.length() - 2) : address);
      }
    }

    // An empty signature keeps the layout's default text.
    if (!StringUtils.isEmpty(userInfo.getX001Signature())) {
      mPersonTag.setText(userInfo.getX001Signature());
    }
  }

  @Override protected void initData() {
    // The cast assumes the caller put a UserInfoBean under "object"; every other method reads this
    // field.
    userInfo = (UserInfoBean) getIntent().getExtras().getSerializable("object");

    // The order of these items fixes the 1-based code that is sent when an item is picked.
    sexOptions = getResources().getStringArray(R.array.sex_options);

    // The presenter is not kept here. It is expected to hand itself back through setPresenter,
    // which sets the presenter field and starts it.
    new SettingPresenter(this);
  }

  @Override protected void reloadOnResume() {
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // -1 is Activity.RESULT_OK, so a cancelled picker or editor changes nothing.
    if (resultCode == -1) {
      switch (requestCode) {
        case PictureConfig.CHOOSE_REQUEST:
          // Both picker setups enable cropping and single selection, so the cut path of the first
          // item is the one uploaded.
          selectedMedia = PictureSelector.obtainMultipleResult(data);
          for (LocalMedia media : selectedMedia) {
            LogUtils.logInfo("图片1 -----> " + media.getPath());
            LogUtils.logInfo("图片2 -----> " + media.getCutPath());
            LogUtils.logInfo("图片3 -----> " + media.getCompressPath());
          }

          uploadAvatar(selectedMedia.get(0).getCutPath());
          break;
        case 0x111:
          // NameTagActivity returns RESULT_OK only after the server accepted the change, so only
          // the bean and the label are updated here; unchanged text skips even that.
          String nickName = data.getStringExtra("nickname");
          if (!userInfo.getX001Nickname().equals(nickName)) {
            userInfo.setX001Nickname(nickName);
            mUserName.setText(nickName);
          }
          break;
        case 0x113:
          String tag = data.getStringExtra("person_tag");
          // A null stored signature counts as changed. The tag row itself guards against an empty
          // signature only when sending it out.
          if (userInfo.getX001Signature() == null || !userInfo.getX001Signature().equals(tag)) {
            userInfo.setX001Signature(tag);
            mPersonTag.setText(tag);
          }
          break;
        default:
          break;
      }
    }
  }

  @OnClick({ R.id.back_to_previous, R.id.touxian_view, R.id.user_name_view, R.id.tag_view,
      R.id.sex_view, R.id.birthday_view, R.id.address_view }) public void onClicked(View view) {
    switch (view.getId()) {
      case R.id.back_to_previous:
        finish();
        break;
      case R.id.touxian_view:
        // The dialog's three item ids are handled in onItemClick with this activity as the
        // listener.
        BottomDialog dialog =
            new BottomDialog(this, R.layout.layout_bottom_dialog_photo, new int[] { R.id.take_photos,
                R.id.select_from_album, R.id.cancel });
        dialog.setClickListener(this);
        dialog.show();
        break;
      case R.id.user_name_view:
        // Mode 1 puts NameTagActivity in nickname mode, and its result comes back under request
        // 0x111.
        Bundle extras = new Bundle();
        extras.putInt("name_tag", 1);
        extras.putString("nickname", userInfo.getX001Nickname());
        openActivityForResultWithExtras(NameTagActivity.class, extras, 0x111);
        break;
      case R.id.tag_view:
        Bundle signatureExtras = new Bundle();
        signatureExtras.putInt("name_tag", 2);
        // A null or empty signature is sent as "" because NameTagActivity reads its length as soon
        // as it starts.
        signatureExtras.putString("person_tag",
            StringUtils.isEmpty(userInfo.getX001Signature()) ? "" : userInfo.getX001Signature());
        openActivityForResultWithExtras(NameTagActivity.class, signatureExtras, 0x113);
        break;
      case R.id.sex_view:
        // Its pick listener calls presenter, so setPresenter must have run before the first pick.
        if (sexPicker == null) {
          sexPicker = new SinglePicker<>(this, sexOptions);
          sexPicker.setSelectedIndex(0);
          sexPicker.a(true);

          WheelView.LineConfig style = new WheelView.LineConfig();
          style.setRatio(1 / 3f); // 分割线比例
          style.setColor(getResources().getColor(R.color.gray_default));
          sexPicker.a(style);

          sexPicker.d(getResources().getColor(R.color.gray));
          sexPicker.e(14);

          sexPicker.b(getResources().getColor(R.color.gray));
          sexPicker.c(14);

          sexPicker.a(getResources().getColor(R.color.colorPrimary));
          sexPicker.h(14);

          sexPicker.g(getResources().getColor(R.color.title_color));
          sexPicker.f(getResources().getColor(R.color.colorPrimary));

          sexPicker.setOnItemPickListener((index, item) -> {
            LogUtils.logInfo(index + " - " + item);

            selectedSex = item;

            // index is 0-based, so the first option is sent as "1" and the second as "2", the same
            // codes initEvents reads; the label changes only when onUpdateSucceeded reports "sex".
            presenter.updateHeadImage(String.valueOf(index + 1));
          });
        }
        sexPicker.g();
        break;
      case R.id.birthday_view:
        if (birthdayPicker == null) {
          birthdayPicker = new DatePicker(this);
          birthdayPicker.a(true);

          WheelView.LineConfig style = new WheelView.LineConfig();
          style.setColor(getResources().getColor(R.color.gray_default));
          birthdayPicker.a(style);

          birthdayPicker.d(getResources().getColor(R.color.gray));
          birthdayPicker.e(14);

          birthdayPicker.b(getResources().getColor(R.color.gray));
          birthdayPicker.c(14);

          birthdayPicker.a(getResources().getColor(R.color.colorPrimary));
          birthdayPicker.h(14);

          birthdayPicker.g(getResources().getColor(R.color.title_color));
          birthdayPicker.f(getResources().getColor(R.color.colorPrimary));

          birthdayPicker.setLabel("  ", "  ", "  ");
          // The selectable range runs from 1 January 1900 to today, where today is taken when the
          // picker is first built; 2000-01-01 is preselected.
          birthdayPicker.setRangeStart(1900, 1, 1);
          int currentYear = DateUtils.getCurrentYear();
          int currentMonth = DateUtils.getCurrentMonth();
          int currentDay = DateUtils.getCurrentDay();
          birthdayPicker.setRangeEnd(currentYear, currentMonth, currentDay);
          birthdayPicker.setSelectedItem(2000, 1, 1);
          birthdayPicker.setOnDatePickListener((year, month, day) -> {
            LogUtils.logInfo(year + "-" + month + "-" + day);
            // The parts are joined with '-' as the picker hands them over, and the same string is
            // sent and later shown.
            selectedBirthday = year + "-" + month + "-" + day;
            presenter.updateNickName(selectedBirthday);
          });
        }
        birthdayPicker.g();
        break;
      case R.id.address_view:
        // A new task is created on every tap, and its callback is given this activity.
        CityPickerTask cityPickerTask = new CityPickerTask(this);
        cityPickerTask.setCompact(true);
        cityPickerTask.setListener(new AreaPickCallback(this));
        cityPickerTask.execute();
        break;
      default:
        break;
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Posted on every close, whether or not anything changed, so listeners can reload the user
    // info.
    EventBus.getDefault().post(new MessageEvent("update_user_info_from_edit"));
    presenter.detach();
  }

  /* 拍照和从相册中选择 */
  private List<LocalMedia> selectedMedia;
  /**
   * Both picker setups ask for one image cropped 1:1 with a circular overlay and report back to
   * onActivityResult under CHOOSE_REQUEST.
   */
  private void takePhotos() {
    PictureSelector.create(EditInfoActivity.this)
        .openCamera(PictureMimeType.ofImage())
        .theme(R.style.picture_default_style)         // 主题样式设置
        .minSelectNum(1)    // 最小选择数量
        .imageSpanCount(4)  // 每行显示个数
        .selectionMode(PictureConfig.SINGLE)  // 单选
        .previewImage(true) // 是否可预览图片
        .isZoomAnim(false)   // 是否添加图片列表动画
        .imageFormat(".png")   // 图片格式
        .setOutputCameraPath(AppConfig.CAMERA_PATH) // 自定义拍照保存路径
        .enableCrop(true)             // 是否开启裁剪
        .circleDimmedLayer(true)      // 是否圆形裁剪
        .withAspectRatio(1, 1)        // 裁剪比例
        .showCropFrame(false)          // 是否显示裁剪矩形边框
        .showCropGrid(false)           // 是否显示裁剪矩形网格
        .rotateEnabled(false)         // 是否可旋转裁剪框
        .scaleEnabled(true)           // 裁剪是否可放大缩小图片
        .setOutputCameraPath(AppConfig.CAMERA_PATH)
        .minimumCompressSize(1024)                    // 小于该大小的图片不压缩
        .forResult(PictureConfig.CHOOSE_REQUEST);     // 结果回调onActivityResult code
  }

  /**
   * Uses the same crop setup as takePhotos but opens the gallery, with its own camera entry turned
   * off.
   */
  private void selectFromAlbum() {
    PictureSelector.create(EditInfoActivity.this)
        .openGallery(PictureMimeType.ofImage())
        .theme(R.style.picture_default_style)         // 主题样式设置
        .minSelectNum(1)    // 最小选择数量
        .imageSpanCount(4)  // 每行显示个数
        .selectionMode(PictureConfig.SINGLE)  // 单选
        .previewImage(true) // 是否可预览图片
        .isZoomAnim(false)   // 是否添加图片列表动画
        .imageFormat(".png")   // 图片格式
        .isCamera(false)              // 是否开启相机
        .enableCrop(true)             // 是否开启裁剪
        .circleDimmedLayer(true)      // 是否圆形裁剪
        .withAspectRatio(1, 1)        // 裁剪比例
        .showCropFrame(false)          // 是否显示裁剪矩形边框
        .showCropGrid(false)           // 是否显示裁剪矩形网格
        .rotateEnabled(false)         // 是否可旋转裁剪框
        .scaleEnabled(true)           // 裁剪是否可放大缩小图片
        .minimumCompressSize(1024)                    // 小于该大小的图片不压缩
        .forResult(PictureConfig.CHOOSE_REQUEST);     // 结果回调onActivityResult code
  }

  public void uploadAvatar(String path) {
    File file = new File(path);
    // Files larger than 3 * 1024 * 1024 = 3,145,728 bytes are refused with a toast before any
    // request is made.
    if (file.length() > (3 * 1024 * 1024)) {
      ToastUtils.showToast(getString(R.string.avatar_warning_text));
      return;
    }

    // The upload runs on the io scheduler and the result is handled on the main thread; the
    // subscription is handed to addDisposable.
    addDisposable(ApiClient.getInstance()
        .uploadPhoto(userInfo.getX001Membercode(), file)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          LogUtils.logInfo("上传头像 - " + result.getMessage() + result.getCode());
          // Success needs both code 20000 and the flag; any other response, like any error, is
          // only logged.
          if (result.getCode() == 20000 && result.isFlag()) {
            String url = result.getData().toString();
            LogUtils.logInfo(url);
            // Drops the first and last characters and keeps the second '='-separated piece, e.g.
            // "{url=x}" becomes "url=x" and then "x".
            url = url.substring(1, url.length() - 1).split("=")[1];
            ImageLoader.loadCircleImage(this, url, mUserHeadImg);
          } else {
            LogUtils.logInfo(result.getMessage());
          }
        }, throwable -> {
          LogUtils.logThrowable(throwable);
        }));
  }

  @Override public void setPresenter(EditInfoView presenter) {
    // Throws on null before anything is stored, then starts the presenter right away.
    androidx.core.util.Preconditions.checkNotNull(presenter);
    this.presenter = (EditInfoView) presenter;

    this.presenter.start();
  }

  @Override protected void onNoNetwork() {
  }

  @Override protected void onNetworkAvailable() {
  }

  @Override public void onUpdateSucceeded(String updateItem, String errMsg) {
    // Any item other than "sex" or "birdthday", null included, falls through to the address label.
    if ("sex".equals(updateItem)) {
      mSexText.setText(selectedSex);
    } else if ("birdthday".equals(updateItem)) {
      mBirthdayText.setText(selectedBirthday);
    } else {
      mAddressText.setText(selectedAddress);
    }
  }

  @Override public void onUpdateFailed(String errCode, String errMsg) {
    ToastUtils.showCustomShortToast(errMsg);
  }

  @Override public void onItemClick(BottomDialog dialog, View view) {
    // Every item dismisses the dialog first; cancel does nothing more.
    switch (view.getId()) {
      case R.id.take_photos:
        dialog.dismiss();
        takePhotos();
        break;
      case R.id.select_from_album:
        dialog.dismiss();
        selectFromAlbum();
        break;
      case R.id.cancel:
        dialog.dismiss();
        break;
      default:
        break;
    }
  }
}
