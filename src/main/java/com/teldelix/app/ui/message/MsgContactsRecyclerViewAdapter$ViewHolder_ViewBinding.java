/*
 * Copies the four views of a contacts row into a ViewHolder's fields, and clears them again on
 * unbind. The constructor looks up each view by id under the source view and casts it to the
 * field's type.
 */
package com.teldelix.app.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class MsgContactsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgContactsRecyclerViewAdapter.ViewHolder target;

  public MsgContactsRecyclerViewAdapter$ViewHolder_ViewBinding(MsgContactsRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.mContactsHeadImg = Utils.findRequiredViewAsType(source, R.id.contacts_headImg, "field 'mContactsHeadImg'", ImageView.class);
    target.mContactsUserName = Utils.findRequiredViewAsType(source, R.id.contacts_userName, "field 'mContactsUserName'", TextView.class);
    target.mContactsSignature = Utils.findRequiredViewAsType(source, R.id.contacts_signature, "field 'mContactsSignature'", TextView.class);
    target.mContactsItem = Utils.findRequiredViewAsType(source, R.id.contacts_item, "field 'mContactsItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgContactsRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so a second unbind on the same binding fails
    // at the check above.
    this.target = null;

    target.mContactsHeadImg = null;
    target.mContactsUserName = null;
    target.mContactsSignature = null;
    target.mContactsItem = null;
  }
}
