/*
 * Binds DeviceMapActivity's title bar, map and text views from the inflated layout into the
 * activity's fields, and routes clicks on the back and navigation views through debounced
 * listeners to the activity's onClicked. The constructor fills every field in one pass. unbind
 * reverses this and may run only once, because it clears target first and throws on a second call.
 * Both clickable views are kept here so that unbind can detach their listeners.
 */
package com.teldelix.app.ui.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.teldelix.app.R;

public class DeviceMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private DeviceMapActivity target;

  /**
   * Raw views are held apart from the target's fields so that unbind can still reach them after
   * those fields are nulled.
   */
  private View viewBackToPrevious;

  private View viewMapNavigation;

  public DeviceMapActivity_ViewBinding(final DeviceMapActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is missing from source, and its description string
    // names the field in the error. A layout lacking any of these views therefore fails during
    // construction.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_to_pre, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.back_to_pre, "field 'mBackToPrevious'", RelativeLayout.class);
    viewBackToPrevious = view;
    view.setOnClickListener(new DeviceMapBackClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.mapTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mapTitle'", TextView.class);
    target.mapAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mapAddress'", TextView.class);
    target.mapDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'mapDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_navi, "field 'mapNavigation' and method 'onClicked'");
    target.mapNavigation = Utils.castView(view, R.id.txt_navi, "field 'mapNavigation'", TextView.class);
    viewMapNavigation = view;
    view.setOnClickListener(new DeviceMapNavigationClickListener(this, target));
  }

  @Override
  public void unbind() {
    DeviceMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mapView = null;
    target.mapTitle = null;
    target.mapAddress = null;
    target.mapDistance = null;
    target.mapNavigation = null;

    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
    viewMapNavigation.setOnClickListener(null);
    viewMapNavigation = null;
  }
}
