/*
 * Connects each view field of AllWorksRecyclerViewAdapter.HomeRecommendViewHolder to its view in
 * the item layout, found by id under the given source view, and clears those fields again on
 * unbind. ButterKnife.bind in the holder's constructor finds and creates this class by its name.
 * The quoted field names only feed error messages.
 */
package com.teldelix.app.fragment.works.all;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.thumbup.LikeAnimationView;

public class AllWorksRecyclerViewAdapter$HomeRecommendViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private AllWorksRecyclerViewAdapter.HomeRecommendViewHolder target;

  /**
   * Each lookup throws IllegalStateException if the id is missing under source or the view has a
   * different type, so the layout and the field types must stay in step.
   */
  public AllWorksRecyclerViewAdapter$HomeRecommendViewHolder_ViewBinding(AllWorksRecyclerViewAdapter.HomeRecommendViewHolder target,
      View source) {
    this.target = target;

    target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'mUserInfo'", LinearLayout.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickName'", TextView.class);
    target.mConcernView = Utils.findRequiredViewAsType(source, R.id.concern_view, "field 'mConcernView'", TextView.class);
    target.mCoverView = Utils.findRequiredViewAsType(source, R.id.cover_view, "field 'mCoverView'", ImageView.class);
    target.mThumbupView = Utils.findRequiredViewAsType(source, R.id.thumbup_view, "field 'mThumbupView'", LinearLayout.class);
    target.mThumbupImg = Utils.findRequiredViewAsType(source, R.id.thumbup_img, "field 'mThumbupImg'", LikeAnimationView.class);
    target.mThumbupCount = Utils.findRequiredViewAsType(source, R.id.thumbup_count, "field 'mThumbupCount'", TextView.class);
    target.mMessageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'mMessageView'", LinearLayout.class);
    target.mMessageCount = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'mMessageCount'", TextView.class);
    target.mTransferView = Utils.findRequiredViewAsType(source, R.id.transfer_view, "field 'mTransferView'", LinearLayout.class);
    target.mTransferCount = Utils.findRequiredViewAsType(source, R.id.transfer_count, "field 'mTransferCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AllWorksRecyclerViewAdapter.HomeRecommendViewHolder target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mUserInfo = null;
    target.mHeadImage = null;
    target.mNickName = null;
    target.mConcernView = null;
    target.mCoverView = null;
    target.mThumbupView = null;
    target.mThumbupImg = null;
    target.mThumbupCount = null;
    target.mMessageView = null;
    target.mMessageCount = null;
    target.mTransferView = null;
    target.mTransferCount = null;
  }
}
