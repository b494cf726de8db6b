package com.teldelix.app.ui.message;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * Wires FansNewsActivity's views; each clickable view forwards to the screen's click method.
 */
public class FansNewsActivity_ViewBinding implements Unbinder {
  private FansNewsActivity target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View viewBackToPrevious;

  public FansNewsActivity_ViewBinding(final FansNewsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = view;
    viewBackToPrevious = view;
    // The listener holds both this binding and the activity until unbind clears it.
    view.setOnClickListener(new FansNewsClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FansNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind throws.
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mRecyclerView = null;

    // Removing the listener lets the view drop its reference to the activity.
    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
  }
}
