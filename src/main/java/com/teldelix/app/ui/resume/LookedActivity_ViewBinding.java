package com.teldelix.app.ui.resume;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * Wires LookedActivity's views; each clickable view forwards to the screen's click method.
 */
public class LookedActivity_ViewBinding implements Unbinder {
  private LookedActivity target;

  private View viewBackToPrevious;

  public LookedActivity_ViewBinding(final LookedActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    // mBackToPrevious is a plain View, so no cast is needed. The same view is kept so unbind can
    // detach its listener.
    target.mBackToPrevious = view;
    viewBackToPrevious = view;
    // This anonymous listener holds target. Unbind removes it so the view no longer references the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_title, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    LookedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared first, so a second unbind fails the null check above.
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;

    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
  }
}
