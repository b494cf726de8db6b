/*
 * Fills the row holder's sixteen view fields from one inflated works row and clears them again in
 * unbind. No listeners are set here, because the adapter attaches them while binding.
 */
package com.teldelix.app.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.progress.HorizontalProgressBar;

/**
 * Butter Knife finds this class by the holder's name when the ViewHolder constructor calls
 * ButterKnife.bind, so the class name has to keep matching the nested class.
 */
public class MyWorksRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyWorksRecyclerViewAdapter.ViewHolder target;

  /**
   * source is the row root. Every id is required, so a row layout that lacks one, or has a
   * different widget type at one, fails when the holder is created rather than later in
   * onBindViewHolder.
   */
  public MyWorksRecyclerViewAdapter$ViewHolder_ViewBinding(MyWorksRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mMyWorksCover = Utils.findRequiredViewAsType(source, R.id.mine_works_cover, "field 'mMyWorksCover'", ImageView.class);
    target.mReadCount = Utils.findRequiredViewAsType(source, R.id.mine_works_read_count, "field 'mReadCount'", TextView.class);
    target.mWorksTitle = Utils.findRequiredViewAsType(source, R.id.mine_works_title, "field 'mWorksTitle'", TextView.class);
    target.mWorksMore = Utils.findRequiredViewAsType(source, R.id.mine_works_more, "field 'mWorksMore'", ImageView.class);
    target.mWorksTime = Utils.findRequiredViewAsType(source, R.id.mine_works_time, "field 'mWorksTime'", TextView.class);
    target.mPublishView = Utils.findRequiredViewAsType(source, R.id.mine_works_publish, "field 'mPublishView'", LinearLayout.class);
    target.mPrivacyIcon = Utils.findRequiredViewAsType(source, R.id.mine_works_privacy_icon, "field 'mPrivacyIcon'", ImageView.class);
    target.mWorksPublishText = Utils.findRequiredViewAsType(source, R.id.mine_works_publish_text, "field 'mWorksPublishText'", TextView.class);
    target.mWorksFeature = Utils.findRequiredViewAsType(source, R.id.mine_item_feature, "field 'mWorksFeature'", LinearLayout.class);
    target.mWorksDownload = Utils.findRequiredViewAsType(source, R.id.mine_works_download, "field 'mWorksDownload'", ImageView.class);
    target.mWorksEditor = Utils.findRequiredViewAsType(source, R.id.mine_works_editor, "field 'mWorksEditor'", ImageView.class);
    target.mDownloadView = Utils.findRequiredViewAsType(source, R.id.mine_item_download_layout, "field 'mDownloadView'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mine_progressBar, "field 'mProgressBar'", HorizontalProgressBar.class);
    target.mDowonloadCancel = Utils.findRequiredViewAsType(source, R.id.mine_works_download_cancel, "field 'mDowonloadCancel'", ImageView.class);
    // The nested short video list is bound like any other field; the adapter sets its layout
    // manager and adapter on every full bind.
    target.mShortRecyclerView = Utils.findRequiredViewAsType(source, R.id.shortVideoRecyclerView, "field 'mShortRecyclerView'", RecyclerView.class);
    target.mItemView = Utils.findRequiredViewAsType(source, R.id.mine_item_layout, "field 'mItemView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyWorksRecyclerViewAdapter.ViewHolder target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's references are cleared. Listeners and tags that the adapter set on the
    // views stay in place.
    target.mMyWorksCover = null;
    target.mReadCount = null;
    target.mWorksTitle = null;
    target.mWorksMore = null;
    target.mWorksTime = null;
    target.mPublishView = null;
    target.mPrivacyIcon = null;
    target.mWorksPublishText = null;
    target.mWorksFeature = null;
    target.mWorksDownload = null;
    target.mWorksEditor = null;
    target.mDownloadView = null;
    target.mProgressBar = null;
    target.mDowonloadCancel = null;
    target.mShortRecyclerView = null;
    target.mItemView = null;
  }
}
