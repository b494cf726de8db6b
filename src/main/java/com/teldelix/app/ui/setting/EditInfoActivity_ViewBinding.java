/*
 * Wires EditInfoActivity's layout to its fields and click handlers. The constructor finds each
 * required view by id, casts it to the field's type and stores it on the activity. For the seven
 * clickable rows it also keeps its own reference and attaches a listener built with this binding
 * and the activity. unbind undoes both, clearing every field and listener, and it may be called
 * only once.
 */
package com.teldelix.app.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private EditInfoActivity target;

  /**
   * These references let unbind remove the click listeners even after the activity's fields have
   * been cleared.
   */
  private View viewBackToPrevious;
  private View viewAvatar;
  private View viewUserName;
  private View viewTag;
  private View viewSex;
  private View viewBirthday;
  private View viewAddress;

  public EditInfoActivity_ViewBinding(EditInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: the view is found once, cast into the field, kept here and
    // given a listener.
    View view;
    // The findRequired helpers throw when the id is missing from source, and the quoted text names
    // the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'",
        LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_to_previous,
        "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'",
        RelativeLayout.class);
    viewBackToPrevious = view;
    // Each clickable row gets its own listener class, numbered in the order the rows are bound.
    view.setOnClickListener(new EditInfoClickListener1(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.touxian_view, "field 'mAvatarView' and method 'onClicked'");
    target.mAvatarView = Utils.castView(view, R.id.touxian_view, "field 'mAvatarView'", LinearLayout.class);
    viewAvatar = view;
    view.setOnClickListener(new EditInfoClickListener2(this, target));
    target.mUserHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'mUserHeadImg'",
        ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_name_view,
        "field 'mUserNameView' and method 'onClicked'");
    target.mUserNameView = Utils.castView(view, R.id.user_name_view, "field 'mUserNameView'",
        RelativeLayout.class);
    viewUserName = view;
    view.setOnClickListener(new EditInfoClickListener3(this, target));
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'",
        TextView.class);
    target.mShowmeId = Utils.findRequiredViewAsType(source, R.id.showme_id, "field 'mShowmeId'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.tag_view, "field 'mTagView' and method 'onClicked'");
    target.mTagView = Utils.castView(view, R.id.tag_view, "field 'mTagView'", RelativeLayout.class);
    viewTag = view;
    view.setOnClickListener(new EditInfoClickListener4(this, target));
    target.mPersonTag = Utils.findRequiredViewAsType(source, R.id.person_tag, "field 'mPersonTag'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_view, "field 'mSexView' and method 'onClicked'");
    target.mSexView = Utils.castView(view, R.id.sex_view, "field 'mSexView'", RelativeLayout.class);
    viewSex = view;
    view.setOnClickListener(new EditInfoClickListener5(this, target));
    target.mSexText = Utils.findRequiredViewAsType(source, R.id.sex_text, "field 'mSexText'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.birthday_view,
        "field 'mBirthdayView' and method 'onClicked'");
    target.mBirthdayView = Utils.castView(view, R.id.birthday_view, "field 'mBirthdayView'",
        RelativeLayout.class);
    viewBirthday = view;
    view.setOnClickListener(new EditInfoClickListener6(this, target));
    target.mBirthdayText = Utils.findRequiredViewAsType(source, R.id.birthday_text, "field 'mBirthdayText'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.address_view, "field 'mAddressView' and method 'onClicked'");
    target.mAddressView = Utils.castView(view, R.id.address_view, "field 'mAddressView'",
        RelativeLayout.class);
    viewAddress = view;
    view.setOnClickListener(new EditInfoClickListener7(this, target));
    target.mAddressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'mAddressText'",
        TextView.class);
  }

  @Override public void unbind() {
    EditInfoActivity target = this.target;
    // A second call fails here instead of clearing an already cleared target again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding drops its hold on the activity even
    // while it resets the views.
    this.target = null;

    // Clears every bound field so the activity no longer holds its views.
    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mAvatarView = null;
    target.mUserHeadImg = null;
    target.mUserNameView = null;
    target.mUserName = null;
    target.mShowmeId = null;
    target.mTagView = null;
    target.mPersonTag = null;
    target.mSexView = null;
    target.mSexText = null;
    target.mBirthdayView = null;
    target.mBirthdayText = null;
    target.mAddressView = null;
    target.mAddressText = null;

    // Each listener is removed before its reference is dropped; the listeners were built with the
    // activity, so the views no longer point back to it.
    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewTag.setOnClickListener(null);
    viewTag = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
  }
}
