/*
 * ButterKnife binding for CommentDialog, created by ButterKnife.bind(dialog, view). Its
 * constructor looks up the four views by id in the inflated sheet and assigns them to the dialog's
 * fields, failing with an exception that names the field when a view is missing or of another
 * type.
 */
package com.teldelix.app.ui.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  public CommentDialog_ViewBinding(CommentDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.comments_count, "field 'mCommentCount'", TextView.class);
    target.mCommentFrame = Utils.findRequiredViewAsType(source, R.id.comment_frame, "field 'mCommentFrame'", LinearLayout.class);
    target.mCommentClose = Utils.findRequiredViewAsType(source, R.id.comment_close, "field 'mCommentClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentDialog target = this.target;
    // unbind works only once: target is cleared first, so a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCommentCount = null;
    target.mCommentFrame = null;
    target.mCommentClose = null;
  }
}
