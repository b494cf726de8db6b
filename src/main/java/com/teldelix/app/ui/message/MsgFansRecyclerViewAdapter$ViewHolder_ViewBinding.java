/*
 * Copies the six views of a fans row into a ViewHolder's fields, and clears them on unbind. Each
 * view is found by id under the source view and cast to the field's type, and the lookup throws if
 * a view is missing. unbind first drops its own target reference and then nulls every field.
 */
package com.teldelix.app.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class MsgFansRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgFansRecyclerViewAdapter.ViewHolder target;

  public MsgFansRecyclerViewAdapter$ViewHolder_ViewBinding(MsgFansRecyclerViewAdapter.ViewHolder target,
      View source) {
    // The target is kept so that unbind clears the same holder that the constructor filled.
    this.target = target;

    target.mUserHeadImg = Utils.findRequiredViewAsType(source, R.id.user_headImg, "field 'mUserHeadImg'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserContent = Utils.findRequiredViewAsType(source, R.id.user_content, "field 'mUserContent'", TextView.class);
    target.mFansTime = Utils.findRequiredViewAsType(source, R.id.fans_time, "field 'mFansTime'", TextView.class);
    target.mUserConcern = Utils.findRequiredViewAsType(source, R.id.user_concern, "field 'mUserConcern'", TextView.class);
    // The field mUserItem is bound to the view with id user_concern_item, not to an id of the same
    // name.
    target.mUserItem = Utils.findRequiredViewAsType(source, R.id.user_concern_item, "field 'mUserItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgFansRecyclerViewAdapter.ViewHolder target = this.target;
    // A second call on the same binding throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserHeadImg = null;
    target.mUserName = null;
    target.mUserContent = null;
    target.mFansTime = null;
    target.mUserConcern = null;
    target.mUserItem = null;
  }
}
