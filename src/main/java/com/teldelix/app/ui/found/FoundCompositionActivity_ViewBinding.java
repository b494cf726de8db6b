package com.teldelix.app.ui.found;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * Wires FoundCompositionActivity's views; each clickable view forwards to the screen's click method.
 */
public class FoundCompositionActivity_ViewBinding implements Unbinder {
  private FoundCompositionActivity target;

  /**
   * Kept so unbind can detach the click listener, which was given the activity.
   */
  private View viewBackToPrevious;

  /**
   * Throws IllegalStateException naming the field if the layout lacks any of these ids or a view
   * has the wrong type.
   */
  public FoundCompositionActivity_ViewBinding(final FoundCompositionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = view;
    viewBackToPrevious = view;
    view.setOnClickListener(new CompositionBackClickListener(this, target));
    target.mSearch = Utils.findRequiredView(source, R.id.found_search, "field 'mSearch'");
    target.mHotKeyword = Utils.findRequiredViewAsType(source, R.id.found_hot_keyword, "field 'mHotKeyword'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FoundCompositionActivity target = this.target;
    // A second unbind fails rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mSearch = null;
    target.mHotKeyword = null;
    target.mRecyclerView = null;

    // Removing the listener stops taps from reaching the activity after unbind.
    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
  }
}
