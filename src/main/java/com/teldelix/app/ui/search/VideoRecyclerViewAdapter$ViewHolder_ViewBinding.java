/*
 * Fills the eight view fields of a video-result row holder: the container, cover, author avatar
 * and name, thumb-up area, icon, count and title. Each is looked up in the inflated row, and all
 * are cleared on unbind.
 */
package com.teldelix.app.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class VideoRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoRecyclerViewAdapter.ViewHolder target;

  public VideoRecyclerViewAdapter$ViewHolder_ViewBinding(VideoRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row layout or belongs to a view of another
    // class; the string names the field in that error.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.mSearchView, "field 'mSearchView'", LinearLayout.class);
    target.mVideoCover = Utils.findRequiredViewAsType(source, R.id.mVideoCover, "field 'mVideoCover'", ImageView.class);
    target.mAuthorsHeadimg = Utils.findRequiredViewAsType(source, R.id.mAuthorsHeadimg, "field 'mAuthorsHeadimg'", ImageView.class);
    target.mAuthorsName = Utils.findRequiredViewAsType(source, R.id.mAuthorsName, "field 'mAuthorsName'", TextView.class);
    target.mThumbupView = Utils.findRequiredViewAsType(source, R.id.mThumbupView, "field 'mThumbupView'", LinearLayout.class);
    target.mThumbupImg = Utils.findRequiredViewAsType(source, R.id.mThumbupImg, "field 'mThumbupImg'", ImageView.class);
    target.mThumbupCount = Utils.findRequiredViewAsType(source, R.id.mThumbupCount, "field 'mThumbupCount'", TextView.class);
    target.mVideoTitle = Utils.findRequiredViewAsType(source, R.id.mVideoTitle, "field 'mVideoTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoRecyclerViewAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call nulled target; after unbind the holder
    // keeps no references to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mVideoCover = null;
    target.mAuthorsHeadimg = null;
    target.mAuthorsName = null;
    target.mThumbupView = null;
    target.mThumbupImg = null;
    target.mThumbupCount = null;
    target.mVideoTitle = null;
  }
}
