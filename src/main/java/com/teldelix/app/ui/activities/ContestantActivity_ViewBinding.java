package com.teldelix.app.ui.activities;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * Wires ContestantActivity's views; each clickable view forwards to the screen's click method.
 */
public class ContestantActivity_ViewBinding implements Unbinder {
  private ContestantActivity target;

  private View viewBackToPrevious;

  /**
   * Only the back view is clickable, so it alone is kept for clearing its listener in unbind; a
   * missing required id throws here.
   */
  public ContestantActivity_ViewBinding(final ContestantActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = view;
    viewBackToPrevious = view;
    view.setOnClickListener(new ContestantClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mEnrollCount = Utils.findRequiredViewAsType(source, R.id.contestant_enroll_count, "field 'mEnrollCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws.
    ContestantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mEnrollCount = null;
    target.mRecyclerView = null;

    // The activity's field is already null, so the listener is cleared through the kept reference.
    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
  }
}
