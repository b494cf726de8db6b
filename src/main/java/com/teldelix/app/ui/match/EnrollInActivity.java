/*
 * Collects a contest enrollment form and submits it in two stages through an EnrollPresenter: the
 * photo is uploaded first, then its returned URL and the chosen place and group codes go into the
 * enrollment call. initData reads intent extras and builds the presenter; initEvents asks it for
 * places and groups, which return through showPlaces and showGroups into the pickers' lists. A
 * photo picked through PictureSelector arrives in onActivityResult as selectedMedia. Submit
 * validates the form, shows a progress dialog and uploads; onPhotoUploaded calls enroll, and
 * onEnrollResult shows a status dialog whose cancel finishes the activity.
 */
package com.teldelix.app.ui.match;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Preconditions;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.widget.WheelView;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.callback.DismissListener;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.model.GroupBean;
import com.teldelix.app.model.PlaceBean;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.BitmapUtils;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.view.dialog.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's EnrollView, the photo sheet's item listener, and the cancel listener
 * of the result dialog.
 */
public class EnrollInActivity extends BaseActivity implements EnrollView,
    BottomDialog.OnItemClickListener, DismissListener, DialogInterface.OnCancelListener {
  @BindView(R.id.title_bar)
  LinearLayout mTitleBar;
  @BindView(R.id.back_to)
  ImageView mBackTo;
  @BindView(R.id.edit_name)
  EditText mEditName;
  @BindView(R.id.edit_mobile_num)
  EditText mEditMobileNum;
  @BindView(R.id.edit_id_card)
  EditText mEditIdCard;
  @BindView(R.id.chose_place)
  LinearLayout mChosePlace;
  @BindView(R.id.chose_place_text)
  TextView mChosePlaceText;
  @BindView(R.id.chose_group)
  LinearLayout mChoseGroup;
  @BindView(R.id.chose_group_text)
  TextView mChoseGroupText;
  @BindView(R.id.upload_image)
  ImageView mUploadImage;
  @BindView(R.id.image_add)
  ImageView mImageAdd;
  @BindView(R.id.edit_person_intero)
  EditText mEditPersonIntero;
  @BindView(R.id.enroll_in_free)
  TextView mEnrollInFree;
  @BindView(R.id.chose_we_chat_view)
  LinearLayout mChoseWeChatView;
  @BindView(R.id.chose_we_chat)
  CheckBox mChoseWeChat;
  @BindView(R.id.chose_ali_view)
  LinearLayout mChoseAliView;
  @BindView(R.id.chose_ali)
  CheckBox mChoseAli;
  @BindView(R.id.enroll_in_submit)
  TextView mEnrollInSubmit;

  /**
   * Intent extras read in initData; subjectCode keys the place and group loads and the enrollment,
   * and fee is shown as text.
   */
  private String subjectCode;
  private String fee;
  private String matchTitle;

  /**
   * Assigned only in setPresenter, so that call must have happened before initEvents requests
   * places and groups.
   */
  private EnrollPresenter presenter;
  private SinglePicker<PlaceBean> placePicker;
  /**
   * Filled by showPlaces and showGroups and read by index when enrolling; each picker is built
   * over the same list object.
   */
  private List<PlaceBean> places;
  private SinglePicker<GroupBean> groupPicker;
  private List<GroupBean> groups;

  /**
   * Positions last chosen in each picker, 0 until a pick; onPhotoUploaded reads the place and
   * group codes at these positions.
   */
  private int placeIndex;
  private int groupIndex;

  private Dialog resultDialog;
  private Dialog progressDialog;

  /**
   * Whatever PictureSelector returned last, null before any pick; element 0 is both previewed and
   * uploaded.
   */
  private List<LocalMedia> selectedMedia;

  @Override
  protected int getLayoutId() {
    return R.layout.enroll_in_activity;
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
  protected void initImmersionBar() {
    ImmersionBar.with(this).titleBar(mTitleBar).statusBarDarkFont(true).init();
  }

  @Override
  protected void initData() {
    // Expects the launching intent to carry subject_code, fee and match_title extras.
    Bundle extras = getIntent().getExtras();
    subjectCode = extras.getString("subject_code");
    fee = extras.getString("fee");
    matchTitle = extras.getString("match_title");

    places = new ArrayList<>();
    groups = new ArrayList<>();
    // The instance is not stored here; the presenter field is set only through setPresenter.
    new EnrollPresenterImpl(this);
  }

  @Override
  protected void initEvents() {
    mEnrollInSubmit
        .setBackground(AppUtils.createRoundedStrokeDrawable(20, getResources().getColor(R.color.material_red), true, 0));
    mEnrollInFree.setText(fee);

    // Warns as soon as a field loses focus with an invalid value; submit repeats both checks
    // because focus may never leave the field.
    mEditMobileNum.setOnFocusChangeListener((view, focus) -> {
      if (!focus && !isMobileValid()) {
        ToastUtils.showToast(getString(R.string.input_mobile_error));
      }
    });

    mEditIdCard.setOnFocusChangeListener((view, focus) -> {
      if (!focus && !isIdCardValid()) {
        ToastUtils.showToast(getString(R.string.input_id_card_error));
      }
    });

    // Both requests use the subject code from the intent; results land in showPlaces and
    // showGroups.
    presenter.loadPlaces(subjectCode);
    presenter.loadGroups(subjectCode);
  }

  @Override
  public void showPlaces(List<PlaceBean> results) {
    // Null or empty results leave the list as is; otherwise items are appended, not replaced.
    if (!AppUtils.isListEmpty(results)) {
      places.addAll(results);
    }
  }

  @Override
  public void showGroups(List<GroupBean> results) {
    if (!AppUtils.isListEmpty(results)) {
      groups.addAll(results);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK is handled, so a cancelled pick keeps the earlier selection and preview.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case PictureConfig.CHOOSE_REQUEST:
          // 图片选择结果回调
          selectedMedia = PictureSelector.obtainMultipleResult(data);
          for (LocalMedia localMedia : selectedMedia) {
            LogUtils.logInfo("图片1 -----> " + localMedia.getPath());
            LogUtils.logInfo("图片2 -----> " + localMedia.getCutPath());
            LogUtils.logInfo("图片3 -----> " + localMedia.getCompressPath());
          }

          // Only the first item counts, as both picker modes use single selection. The type check
          // is a substring test on the lowercased path: "/dcim/IMG_7.PNG" lowers to
          // "/dcim/img_7.png", contains ".png" and is decoded into the preview.
          String path = selectedMedia.get(0).getPath();
          String lower = path.toLowerCase();
          if (lower.contains(".jpg") || lower.contains(".png") || lower.contains(".jpeg")) {
            Bitmap bitmap = BitmapUtils.decodeFile(path);
            mUploadImage.setImageBitmap(bitmap);
          } else {
            ToastUtils.showToast(getString(R.string.upload_image_type_error));
            // The rejected item stays in selectedMedia; submit repeats the extension check, so it
            // cannot be uploaded.
            return;
          }
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void dismiss() {
    finish();
  }

  /**
   * Cancelling the result dialog ends up in finish through dismiss.
   */
  @Override
  public void onCancel(DialogInterface dialog) {
    dismiss();
  }

  /**
   * Single handler for the ten clickable views that the binding wires up under "method
   * 'onClicked'".
   */
  @OnClick({
      R.id.back_to, R.id.chose_place, R.id.chose_group, R.id.upload_image, R.id.image_add,
      R.id.chose_we_chat, R.id.chose_we_chat_view, R.id.chose_ali, R.id.chose_ali_view, R.id.enroll_in_submit
  })
  public void onClicked(View v) {
    switch (v.getId()) {
      case R.id.back_to:
        finish();
        break;
      case R.id.chose_place:
        // Built lazily on the first tap and reused afterwards; setSelectedIndex(1) starts the
        // wheel on the second entry.
        if (placePicker == null) {
          placePicker = new SinglePicker<>(this, places);
          placePicker.setSelectedIndex(1);
          placePicker.a(true);
          WheelView.LineConfig divider = new WheelView.LineConfig();
          divider.setRatio(1 / 3f);
          divider.setColor(this.getResources().getColor(R.color.artwork_text_color));
          placePicker.a(divider);
          placePicker.d(this.getResources().getColor(R.color.btn_confirm_text_color));
          placePicker.e(14);
          placePicker.b(this.getResources().getColor(R.color.btn_confirm_text_color));
          placePicker.c(14);
          placePicker.a(getResources().getColor(R.color.colorPrimary));
          placePicker.h(14);
          placePicker.g(this.getResources().getColor(R.color.text_grey_color));
          placePicker.f(this.getResources().getColor(R.color.colorPrimary));
          // Keeps the chosen index for onPhotoUploaded and shows that place's area name.
          placePicker.setOnItemPickListener((index, item) -> {
            placeIndex = index;
            mChosePlaceText.setText(places.get(index).getX081AreaName());
          });
        }
        placePicker.g();
        break;
      case R.id.chose_group:
        // Built the same way as the place picker, but over groups.
        if (groupPicker == null) {
          groupPicker = new SinglePicker<>(this, groups);
          groupPicker.setSelectedIndex(1);
          groupPicker.a(true);
          WheelView.LineConfig divider = new WheelView.LineConfig();
          divider.setRatio(1 / 3f);
          divider.setColor(this.getResources().getColor(R.color.artwork_text_color));
          groupPicker.a(divider);
          groupPicker.d(this.getResources().getColor(R.color.btn_confirm_text_color));
          groupPicker.e(14);
          groupPicker.b(this.getResources().getColor(R.color.btn_confirm_text_color));
          groupPicker.c(14);
          groupPicker.a(getResources().getColor(R.color.colorPrimary));
          groupPicker.h(13);
          groupPicker.g(this.getResources().getColor(R.color.text_grey_color));
          groupPicker.f(this.getResources().getColor(R.color.colorPrimary));
          // Keeps the chosen index for onPhotoUploaded and shows that group's name.
          groupPicker.setOnItemPickListener((index, item) -> {
            groupIndex = index;
            mChoseGroupText.setText(groups.get(index).getX082Subjectgroupname());
          });
        }
        groupPicker.g();
        break;
      case R.id.upload_image:
        // Preview starts at position 0 of selectedMedia, which is null until a photo has been
        // picked, so it only opens once there is one.
        if (!AppUtils.isListEmpty(selectedMedia)) {
          PictureSelector.create(this).themeStyle(R.style.TeldeLixPictureStyle).openExternalPreview(0, selectedMedia);
        }
        break;
      case R.id.image_add:
        // The preview slot is shown before a photo exists; the sheet's three buttons are handled
        // by onItemClick.
        mUploadImage.setVisibility(View.VISIBLE);
        // layout of the photo source sheet
        BottomDialog bottomDialog = new BottomDialog(this, R.layout.layout_bottom_dialog_photo,
            new int[] { R.id.take_photo, R.id.album_choice, R.id.cancel_btn });
        bottomDialog.setClickListener(this);
        bottomDialog.show();
        break;
      // Tapping the checkbox or its row gives the same result: only the WeChat box is left
      // checked.
      case R.id.chose_we_chat:
      case R.id.chose_we_chat_view:
        mChoseWeChat.setChecked(true);
        mChoseAli.setChecked(false);
        break;
      case R.id.chose_ali:
      case R.id.chose_ali_view:
        mChoseWeChat.setChecked(false);
        mChoseAli.setChecked(true);
        break;
      case R.id.enroll_in_submit:
        // Checks run in order (empty fields, mobile, ID card, photo present, photo extension) and
        // the first failure shows its toast and returns, so only one message appears per tap.
        String name = mEditName.getText().toString();
        String mobile = mEditMobileNum.getText().toString();
        String idCard = mEditIdCard.getText().toString();
        String place = mChosePlaceText.getText().toString();
        String group = mChoseGroupText.getText().toString();
        String intro = mEditPersonIntero.getText().toString();

        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(mobile) || StringUtils.isEmpty(idCard)
            || StringUtils.isEmpty(place) || StringUtils.isEmpty(group) || StringUtils.isEmpty(intro)) {
          ToastUtils.showToast(getString(R.string.tips_input));
          return;
        }

        if (!isMobileValid()) {
          ToastUtils.showToast(getString(R.string.input_mobile_error));
          return;
        }

        if (!isIdCardValid()) {
          ToastUtils.showToast(getString(R.string.input_id_card_error));
          return;
        }

        if (AppUtils.isListEmpty(selectedMedia)) {
          ToastUtils.showToast(getString(R.string.upload_photo));
          return;
        }

        String imagePath = selectedMedia.get(0).getPath();
        String lowercase = imagePath.toLowerCase();
        if (!lowercase.contains(".jpg") && !lowercase.contains(".png") && !lowercase.contains(".jpeg")) {
          ToastUtils.showToast(getString(R.string.upload_image_type_error));
          return;
        }
        // The progress dialog stays up across upload and enrollment; onPhotoUploaded closes it on
        // an empty upload and showResultDialog closes it otherwise.
        progressDialog = DialogHelper.showToastDialog(this, progressDialog, R.style.ScaleAnimationTips,
            getString(R.string.submiting));
        progressDialog.show();
        // Enrollment is sent only after the upload reports back through onPhotoUploaded.
        presenter.uploadPhoto(imagePath);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (progressDialog != null) {
      progressDialog = null;
    }
    if (resultDialog != null) {
      resultDialog = null;
    }
    // Clears PictureSelector's cached image files when the screen goes away.
    PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
  }

  @Override
  public void onEnrollResult(boolean success, String msg) {
    showResultDialog(success, msg);
  }

  private void showResultDialog(boolean success, String msg) {
    // A success posts "update_act_contestants" on the default EventBus, so any subscriber to that
    // event is told before the status dialog appears.
    if(success){
      EventBus.getDefault().post(new MessageEvent("update_act_contestants"));
    }
    DialogHelper.dismiss(progressDialog);
    // DialogHelper receives the previous dialog and returns the one to show; this activity is its
    // cancel listener, so cancelling it finishes the screen.
    resultDialog = DialogHelper.showStatusDialog(this, resultDialog, this, success, msg);
    resultDialog.setOnCancelListener(this);
    resultDialog.show();
  }

  @Override
  public void setPresenter(EnrollPresenter presenter) {
    // Null is rejected before assignment; onComplete is called on the new presenter straight away.
    Preconditions.checkNotNull(presenter);
    this.presenter = presenter;
    this.presenter.onComplete();
  }

  @Override
  public void onPhotoUploaded(List<String> urls) {
    // An empty upload result stops here and closes the progress dialog so the form can be
    // submitted again.
    if (AppUtils.isListEmpty(urls)) {
      DialogHelper.dismiss(progressDialog);
      ToastUtils.showToast(getString(R.string.upload_photo_failed));
      return;
    }
    // Only the first URL is sent. Place and group codes come from the last picked positions, e.g.
    // placeIndex 2 sends the subject area code of places.get(2).
    LogUtils.logInfo(urls.get(0));
    String name = mEditName.getText().toString();
    String mobile = mEditMobileNum.getText().toString();
    String idCard = mEditIdCard.getText().toString();
    String intro = mEditPersonIntero.getText().toString();
    String placeCode = places.get(placeIndex).getX081SubjectAreaCode();
    String groupCode = groups.get(groupIndex).getX082Subjectgroupcode();
    presenter.enroll(subjectCode, name, mobile, idCard, urls.get(0), placeCode, groupCode, intro);
  }

  @Override
  public void onItemClick(BottomDialog dialog, View view) {
    switch (view.getId()) {
      // Camera and gallery both ask for one PNG image with compression and minimumCompressSize
      // 1024, returning to onActivityResult under CHOOSE_REQUEST; only the camera sets the output
      // and compression paths from AppConfig.
      case R.id.take_photo:
        dialog.dismiss();
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .theme(R.style.TeldeLixPictureStyle)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)
            .isZoomAnim(false)
            .imageFormat(PictureMimeType.PNG)
            .compress(true)
            .compressSavePath(AppConfig.compressSavePath)
            .setOutputCameraPath(AppConfig.cameraOutputPath)
            .minimumCompressSize(1024)
            .forResult(PictureConfig.CHOOSE_REQUEST);
        break;
      case R.id.album_choice:
        dialog.dismiss();
        // The gallery hides its own camera tile with isCamera(false).
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.TeldeLixPictureStyle)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)
            .isZoomAnim(false)
            .imageFormat(PictureMimeType.PNG)
            .isCamera(false)
            .compress(true)
            .minimumCompressSize(1024)
            .forResult(PictureConfig.CHOOSE_REQUEST);
        break;
      case R.id.cancel_btn:
        dialog.dismiss();
        break;
      default:
        break;
    }
  }

  /**
   * Empty text fails before StringUtils.isMobile runs; used on focus loss and again at submit.
   */
  private boolean isMobileValid() {
    String mobile = mEditMobileNum.getText().toString();
    return !TextUtils.isEmpty(mobile) && StringUtils.isMobile(mobile);
  }

  /**
   * Same pattern for the ID card field, checked with StringUtils.isIdCard.
   */
  private boolean isIdCardValid() {
    String idCard = mEditIdCard.getText().toString();
    return !TextUtils.isEmpty(idCard) && StringUtils.isIdCard(idCard);
  }
}
