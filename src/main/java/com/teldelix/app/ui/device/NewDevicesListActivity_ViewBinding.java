/*
 * Looks up each view the list screen needs by id in the inflated layout, stores it in the
 * activity's package-visible fields, and attaches debounced listeners to the back and search
 * icons. The activity can use those fields only after this constructor has run. unbind nulls them
 * and detaches both listeners, so code that reads them afterwards finds null.
 */
package com.teldelix.app.ui.device;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

/**
 * Binds the views of a NewDevicesListActivity; back and search clicks both go to onClicked, and
 * unbind() may run only once.
 */
public class NewDevicesListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is how a second unbind call is detected.
   */
  private NewDevicesListActivity target;

  /**
   * The raw view is kept apart from target.mBackToPre so that unbind can still reach it after the
   * activity's fields are nulled.
   */
  private View viewBackToPre;

  private View viewSearch;

  public NewDevicesListActivity_ViewBinding(final NewDevicesListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is absent from source, and its description string
    // names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_to_pre, "field 'mBackToPre' and method 'onClicked'");
    target.mBackToPre = Utils.castView(view, R.id.back_to_pre, "field 'mBackToPre'", ImageView.class);
    viewBackToPre = view;
    view.setOnClickListener(new NewDevicesBackClickListener(this, target));
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", LinearLayout.class);
    target.mHotIcon = Utils.findRequiredViewAsType(source, R.id.hot_icon, "field 'mHotIcon'", TextView.class);
    target.mHotKeyword = Utils.findRequiredViewAsType(source, R.id.hot_keyword, "field 'mHotKeyword'", EditText.class);
    // The search icon shares onClicked with back, and the switch on view id separates them.
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onClicked'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new NewDevicesSearchClickListener(this, target));
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    NewDevicesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPre = null;
    target.mSearchView = null;
    target.mHotIcon = null;
    target.mHotKeyword = null;
    target.mSearch = null;
    target.mRecyclerView = null;
    target.mStateView = null;

    // Listeners are cleared last through the saved views, because target.mBackToPre and
    // target.mSearch are already null at this point.
    viewBackToPre.setOnClickListener(null);
    viewBackToPre = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
