package com.teldelix.app.ui.device;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * Wires DeviceListActivity's views; each clickable view forwards to the screen's click method.
 */
public class DeviceListActivity_ViewBinding implements Unbinder {
  private DeviceListActivity target;

  private View viewBackToPrevious;

  private View viewRetryView;

  public DeviceListActivity_ViewBinding(final DeviceListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = view;
    viewBackToPrevious = view;
    view.setOnClickListener(new DeviceListClickListener(this, target));
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refresh_again_btn, "field 'mRetryView' and method 'onClicked'");
    target.mRetryView = Utils.castView(view, R.id.refresh_again_btn, "field 'mRetryView'", TextView.class);
    viewRetryView = view;
    view.setOnClickListener(new DeviceListSecondClickListener(this, target));
  }

  @Override
  public void unbind() {
    DeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mRecyclerView = null;
    target.mRetryView = null;

    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
    viewRetryView.setOnClickListener(null);
    viewRetryView = null;
  }
}
