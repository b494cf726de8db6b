/*
 * Connects CityPickerActivity's view fields to the views in its layout and sends clicks on three
 * views to its onClicked handler. The constructor looks up each view by id and throws if a
 * required one is missing or has the wrong type. It keeps the three clickable views so that unbind
 * can detach their listeners. unbind nulls every field and listener and throws on a second call,
 * so the activity's view fields are null afterwards.
 */
package com.teldelix.app.ui.found.citypicker;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.SideIndexBar;

public class CityPickerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; it doubles as the already-cleared flag.
   */
  private CityPickerActivity target;

  /**
   * The clickable views are kept only so unbind can remove their click listeners.
   */
  private View backView;

  private View deleteView;

  private View locationView;

  public CityPickerActivity_ViewBinding(final CityPickerActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    // The description string goes into the exception message if the view is missing or has another
    // type.
    view = Utils.findRequiredView(source, R.id.back_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.back_previous, "field 'mBackToPrevious'", RelativeLayout.class);
    backView = view;
    // Each clickable view gets its own debounced listener, and all of them forward to the same
    // onClicked.
    view.setOnClickListener(new BackClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchView'", LinearLayout.class);
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "field 'mDeleteView' and method 'onClicked'");
    target.mDeleteView = Utils.castView(view, R.id.close_icon, "field 'mDeleteView'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DeleteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.location_city, "field 'mLocation' and method 'onClicked'");
    target.mLocation = Utils.castView(view, R.id.location_city, "field 'mLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new LocationClickListener(this, target));
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mOverlayTextView = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'mOverlayTextView'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.side_index_bar, "field 'mIndexBar'", SideIndexBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CityPickerActivity target = this.target;
    // A second call fails at once instead of running over fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mSearchView = null;
    target.mSearchInput = null;
    target.mDeleteView = null;
    target.mLocation = null;
    target.mRecyclerView = null;
    target.mOverlayTextView = null;
    target.mIndexBar = null;
    target.mEmptyView = null;

    // Detaching the listeners drops the views' references to them, and through them to the
    // activity and this binding.
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
