/*
 * Fills the order row holder's view fields from the inflated row by id and nulls them on unbind.
 * OrderContentAdapter.ViewHolder runs this through ButterKnife.bind in its constructor.
 */
package com.teldelix.app.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class OrderContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderContentAdapter.ViewHolder target;

  public OrderContentAdapter$ViewHolder_ViewBinding(OrderContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing from the row layout or the
    // view has another type, so the layout and the field types must stay in step.
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    // The field mPayCount is bound to the pay_amount id; the error text uses the field name.
    target.mPayCount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'mPayCount'", TextView.class);
    target.mActionOne = Utils.findRequiredViewAsType(source, R.id.action_one, "field 'mActionOne'", TextView.class);
    target.mActionTwo = Utils.findRequiredViewAsType(source, R.id.action_two, "field 'mActionTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderContentAdapter.ViewHolder target = this.target;
    // Only the first call clears the fields; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderNum = null;
    target.mStatus = null;
    target.mCover = null;
    target.mTitle = null;
    target.mType = null;
    target.mMoney = null;
    target.mCount = null;
    target.mPayCount = null;
    target.mActionOne = null;
    target.mActionTwo = null;
  }
}
