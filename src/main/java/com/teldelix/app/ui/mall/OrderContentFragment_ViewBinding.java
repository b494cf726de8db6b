package com.teldelix.app.ui.mall;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * Wires OrderContentFragment's views; each clickable view forwards to the screen's click method.
 */
public class OrderContentFragment_ViewBinding implements Unbinder {
  private OrderContentFragment target;

  public OrderContentFragment_ViewBinding(final OrderContentFragment target, View source) {
    this.target = target;

    View view;
    // The binding throws if the layout lacks this id or holds a view of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_title, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderContentFragment target = this.target;
    // A second unbind fails at once, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;

  }
}
