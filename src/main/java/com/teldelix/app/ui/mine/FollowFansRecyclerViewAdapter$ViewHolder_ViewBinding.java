/*
 * Fills the four view fields of a follow/fans row holder from its row view and clears them again.
 * The constructor looks up each view by id and expected type. unbind runs after it, and only once,
 * because a second call finds no target and throws.
 */
package com.teldelix.app.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class FollowFansRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowFansRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public FollowFansRecyclerViewAdapter$ViewHolder_ViewBinding(FollowFansRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view has another type, so
    // the layout ids and these four fields must change together.
    target.mFollowAvatar = Utils.findRequiredViewAsType(source, R.id.follow_avatar, "field 'mFollowAvatar'", ImageView.class);
    target.mFollowNickName = Utils.findRequiredViewAsType(source, R.id.follow_nick_name, "field 'mFollowNickName'", TextView.class);
    target.mFollowBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'mFollowBtn'", TextView.class);
    target.mFollowFansItem = Utils.findRequiredViewAsType(source, R.id.follow_fans_item, "field 'mFollowFansItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFansRecyclerViewAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: it is read and nulled before the fields are cleared, so a
    // repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFollowAvatar = null;
    target.mFollowNickName = null;
    target.mFollowBtn = null;
    target.mFollowFansItem = null;
  }
}
