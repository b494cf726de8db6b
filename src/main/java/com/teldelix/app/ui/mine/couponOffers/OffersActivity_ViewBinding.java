package com.teldelix.app.ui.mine.couponOffers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * Wires OffersActivity's views; each clickable view forwards to the screen's click method.
 */
public class OffersActivity_ViewBinding implements Unbinder {
  private OffersActivity target;

  private View viewBackToPrevious;

  private View viewMyCouponView;

  private View viewOffersTextView;

  /**
   * A missing required id throws at bind time, naming the field.
   */
  public OffersActivity_ViewBinding(final OffersActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = view;
    viewBackToPrevious = view;
    view.setOnClickListener(new OffersClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mCoverView = Utils.findRequiredViewAsType(source, R.id.offers_cover, "field 'mCoverView'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Here title_right is the "my coupons" entry. Each screen gives the id its own meaning in
    // onClicked.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mMyCouponView' and method 'onClicked'");
    target.mMyCouponView = view;
    viewMyCouponView = view;
    view.setOnClickListener(new OffersClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.offers_text, "field 'mOffersTextView' and method 'onClicked'");
    target.mOffersTextView = view;
    viewOffersTextView = view;
    view.setOnClickListener(new OffersClickListener3(this, target));
  }

  @Override
  public void unbind() {
    OffersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mCoverView = null;
    target.mRecyclerView = null;
    target.mMyCouponView = null;
    target.mOffersTextView = null;

    // The listeners are detached through the saved views, since the target's fields are already
    // null.
    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
    viewMyCouponView.setOnClickListener(null);
    viewMyCouponView = null;
    viewOffersTextView.setOnClickListener(null);
    viewOffersTextView = null;
  }
}
