/*
 * Binds EnrollInActivity's fields to views in a layout and wires its clicks, the pattern Butter
 * Knife uses for its bindings. The constructor looks up each id in the source view, stores it in
 * the activity's field and, for the ten clickable ids, also keeps the view and attaches a
 * listener. unbind undoes this once: it drops the target, nulls every activity field and removes
 * every attached listener; a second call throws IllegalStateException.
 */
package com.teldelix.app.ui.match;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class EnrollInActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats null as already unbound.
   */
  private EnrollInActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove the listener attached to it.
   */
  private View viewBackTo;

  private View viewChosePlace;

  private View viewChoseGroup;

  private View viewUploadImage;

  private View viewImageAdd;

  private View viewChoseWeChatView;

  private View viewChoseWeChat;

  private View viewChoseAliView;

  private View viewChoseAli;

  private View viewEnrollInSubmit;

  /**
   * source is the root that is searched; required lookups mean a layout lacking any of these ids
   * fails here rather than later.
   */
  public EnrollInActivity_ViewBinding(final EnrollInActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    // findRequiredViewAsType looks up the id and checks its type, throwing with the quoted
    // description if the view is missing or of another class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    // Clickable ids are found once, then the same view is cast into the activity field, remembered
    // for unbind and given its listener; the description names both the field and onClicked for
    // error messages.
    view = Utils.findRequiredView(source, R.id.back_to, "field 'mBackTo' and method 'onClicked'");
    target.mBackTo = Utils.castView(view, R.id.back_to, "field 'mBackTo'", ImageView.class);
    viewBackTo = view;
    // Each clickable view gets its own listener instance, built from this binding and the
    // activity.
    view.setOnClickListener(new EnrollClickListener1(this, target));
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditMobileNum = Utils.findRequiredViewAsType(source, R.id.edit_mobile_num, "field 'mEditMobileNum'", EditText.class);
    target.mEditIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'mEditIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chose_place, "field 'mChosePlace' and method 'onClicked'");
    target.mChosePlace = Utils.castView(view, R.id.chose_place, "field 'mChosePlace'", LinearLayout.class);
    viewChosePlace = view;
    view.setOnClickListener(new EnrollClickListener2(this, target));
    target.mChosePlaceText = Utils.findRequiredViewAsType(source, R.id.chose_place_text, "field 'mChosePlaceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chose_group, "field 'mChoseGroup' and method 'onClicked'");
    target.mChoseGroup = Utils.castView(view, R.id.chose_group, "field 'mChoseGroup'", LinearLayout.class);
    viewChoseGroup = view;
    view.setOnClickListener(new EnrollClickListener3(this, target));
    target.mChoseGroupText = Utils.findRequiredViewAsType(source, R.id.chose_group_text, "field 'mChoseGroupText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_image, "field 'mUploadImage' and method 'onClicked'");
    target.mUploadImage = Utils.castView(view, R.id.upload_image, "field 'mUploadImage'", ImageView.class);
    viewUploadImage = view;
    view.setOnClickListener(new EnrollClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.image_add, "field 'mImageAdd' and method 'onClicked'");
    target.mImageAdd = Utils.castView(view, R.id.image_add, "field 'mImageAdd'", ImageView.class);
    viewImageAdd = view;
    view.setOnClickListener(new EnrollClickListener5(this, target));
    target.mEditPersonIntero = Utils.findRequiredViewAsType(source, R.id.edit_person_intero, "field 'mEditPersonIntero'", EditText.class);
    target.mEnrollInFree = Utils.findRequiredViewAsType(source, R.id.enroll_in_free, "field 'mEnrollInFree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chose_we_chat_view, "field 'mChoseWeChatView' and method 'onClicked'");
    target.mChoseWeChatView = Utils.castView(view, R.id.chose_we_chat_view, "field 'mChoseWeChatView'", LinearLayout.class);
    viewChoseWeChatView = view;
    view.setOnClickListener(new EnrollClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.chose_we_chat, "field 'mChoseWeChat' and method 'onClicked'");
    target.mChoseWeChat = Utils.castView(view, R.id.chose_we_chat, "field 'mChoseWeChat'", CheckBox.class);
    viewChoseWeChat = view;
    view.setOnClickListener(new EnrollClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.chose_ali_view, "field 'mChoseAliView' and method 'onClicked'");
    target.mChoseAliView = Utils.castView(view, R.id.chose_ali_view, "field 'mChoseAliView'", LinearLayout.class);
    viewChoseAliView = view;
    view.setOnClickListener(new EnrollClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.chose_ali, "field 'mChoseAli' and method 'onClicked'");
    target.mChoseAli = Utils.castView(view, R.id.chose_ali, "field 'mChoseAli'", CheckBox.class);
    viewChoseAli = view;
    view.setOnClickListener(new EnrollClickListener9(this, target));
    // Ten views are wired this way, matching the ids in the activity's @OnClick list.
    view = Utils.findRequiredView(source, R.id.enroll_in_submit, "field 'mEnrollInSubmit' and method 'onClicked'");
    target.mEnrollInSubmit = Utils.castView(view, R.id.enroll_in_submit, "field 'mEnrollInSubmit'", TextView.class);
    viewEnrollInSubmit = view;
    view.setOnClickListener(new EnrollClickListener10(this, target));
  }

  @Override
  public void unbind() {
    EnrollInActivity target = this.target;
    // The target is nulled first, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the activity becomes null, so activity code must not touch these views
    // after unbind.
    target.mTitleBar = null;
    target.mBackTo = null;
    target.mEditName = null;
    target.mEditMobileNum = null;
    target.mEditIdCard = null;
    target.mChosePlace = null;
    target.mChosePlaceText = null;
    target.mChoseGroup = null;
    target.mChoseGroupText = null;
    target.mUploadImage = null;
    target.mImageAdd = null;
    target.mEditPersonIntero = null;
    target.mEnrollInFree = null;
    target.mChoseWeChatView = null;
    target.mChoseWeChat = null;
    target.mChoseAliView = null;
    target.mChoseAli = null;
    target.mEnrollInSubmit = null;

    // Each listener is detached before its view reference is dropped, so the views no longer call
    // into the activity.
    viewBackTo.setOnClickListener(null);
    viewBackTo = null;
    viewChosePlace.setOnClickListener(null);
    viewChosePlace = null;
    viewChoseGroup.setOnClickListener(null);
    viewChoseGroup = null;
    viewUploadImage.setOnClickListener(null);
    viewUploadImage = null;
    viewImageAdd.setOnClickListener(null);
    viewImageAdd = null;
    viewChoseWeChatView.setOnClickListener(null);
    viewChoseWeChatView = null;
    viewChoseWeChat.setOnClickListener(null);
    viewChoseWeChat = null;
    viewChoseAliView.setOnClickListener(null);
    viewChoseAliView = null;
    viewChoseAli.setOnClickListener(null);
    viewChoseAli = null;
    viewEnrollInSubmit.setOnClickListener(null);
    viewEnrollInSubmit = null;
  }
}
