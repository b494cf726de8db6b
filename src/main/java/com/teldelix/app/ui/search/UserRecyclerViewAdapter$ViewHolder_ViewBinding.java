/*
 * Finds the six views of a user-result row by id and stores them in the holder's fields. Unbind
 * nulls those fields, so the holder no longer keeps the row's views.
 */
package com.teldelix.app.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class UserRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserRecyclerViewAdapter.ViewHolder target;

  public UserRecyclerViewAdapter$ViewHolder_ViewBinding(UserRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or its view has another type, so
    // the layout and the fields must stay in step.
    target.mUserHeadImg = Utils.findRequiredViewAsType(source, R.id.mUserHeadImg, "field 'mUserHeadImg'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mUserID = Utils.findRequiredViewAsType(source, R.id.mUserID, "field 'mUserID'", TextView.class);
    target.mFansCount = Utils.findRequiredViewAsType(source, R.id.mFansCount, "field 'mFansCount'", TextView.class);
    target.mUserConcern = Utils.findRequiredViewAsType(source, R.id.mUserConcern, "field 'mUserConcern'", TextView.class);
    target.mUserItem = Utils.findRequiredViewAsType(source, R.id.mUserItem, "field 'mUserItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserRecyclerViewAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserHeadImg = null;
    target.mUserName = null;
    target.mUserID = null;
    target.mFansCount = null;
    target.mUserConcern = null;
    target.mUserItem = null;
  }
}
