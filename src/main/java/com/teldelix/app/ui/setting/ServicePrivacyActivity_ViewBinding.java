/*
 * Assigns ServicePrivacyActivity's five view fields from the inflated layout through Butter
 * Knife's Utils, which throw and name the field when an id is missing or has the wrong type. The
 * back button is the one view given a listener, and it is kept so that unbind can remove that
 * listener.
 */
package com.teldelix.app.ui.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

public class ServicePrivacyActivity_ViewBinding implements Unbinder {
  private ServicePrivacyActivity target;

  /**
   * Kept so that unbind can clear the listener set on it.
   */
  private View backView;

  public ServicePrivacyActivity_ViewBinding(final ServicePrivacyActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new ServicePrivacyClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    ServicePrivacyActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.webView = null;
    target.mStateView = null;

    // The listener holds both this binding and the activity, so it is detached along with the
    // fields.
    backView.setOnClickListener(null);
    backView = null;
  }
}
