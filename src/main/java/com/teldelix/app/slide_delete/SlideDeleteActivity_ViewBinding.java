/*
 * Binds the two views of SlideDeleteActivity by id. The constructor finds each one in source and
 * writes it into the activity's fields, failing with an exception if a view is missing or has
 * another type. unbind nulls those fields once; a second call throws IllegalStateException.
 */
package com.teldelix.app.slide_delete;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.teldelix.app.R;

public class SlideDeleteActivity_ViewBinding implements Unbinder {
  private SlideDeleteActivity target;

  public SlideDeleteActivity_ViewBinding(SlideDeleteActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SlideDeleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
