/*
 * Lists order rows in a RecyclerView and reports taps on a row or on its two action buttons to one
 * listener. onBindViewHolder first resets the buttons' styling, then sets the status text and
 * which buttons show from the order's status code, then fills the row fields and tags each
 * clickable view with its position. Each clickable view gets a DebouncedClickListener built on
 * this adapter, whose onClick reads the tag and passes the view and position to the listener.
 */
package com.teldelix.app.ui.mall;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldelix.app.R;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.model.OrderBean;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;

import java.util.List;

public class OrderContentAdapter extends RecyclerView.Adapter implements ViewClickListener {
    private final Context context;
    private List<OrderBean> orderList;
    /**
     * Can be set directly or through setListener; while it is null, clicks are dropped.
     */
    public OnItemClickListener listener;

    public OrderContentAdapter(Context context, List<OrderBean> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_order_content, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_num)
        TextView mOrderNum;
        @BindView(R.id.status)
        TextView mStatus;
        @BindView(R.id.cover)
        ImageView mCover;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.type)
        TextView mType;
        @BindView(R.id.money)
        TextView mMoney;
        @BindView(R.id.count)
        TextView mCount;
        @BindView(R.id.pay_amount)
        TextView mPayCount;
        @BindView(R.id.action_one)
        TextView mActionOne;
        @BindView(R.id.action_two)
        TextView mActionTwo;
        /**
         * Holds the text colors read from the layout when the holder is created, so a later bind
         * can undo the recoloring done for status "03".
         */
        ColorStateList mActionTwoColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mActionTwoColors = mActionTwo.getTextColors();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With an empty list the holder is left untouched.
        if (AppUtils.isListEmpty(orderList)) return;
        ViewHolder viewHolder = (ViewHolder) holder;
        OrderBean bean = orderList.get(position);
        String strCode = bean.getOrderStatusCode();
        // Both backgrounds and the second button's text colors are reset on every bind, because a
        // recycled holder may still carry the "03" styling set below.
        viewHolder.mActionOne.setBackground(AppUtils.createRoundedStrokeDrawable(3,
                context.getResources().getColor(R.color.general_text_ccc),
                false, AppUtils.dpToPx(1.0F)));
        viewHolder.mActionTwo.setBackground(AppUtils.createRoundedStrokeDrawable(3,
                context.getResources().getColor(R.color.order_text_color),
                true, 0));
        viewHolder.mActionTwo.setTextColor(viewHolder.mActionTwoColors);
        // Each status sets its own visibility; unknown codes change neither.
        if ("00".equals(strCode)){
            viewHolder.mActionOne.setVisibility(View.VISIBLE);
            viewHolder.mActionOne.setText(context.getString(R.string.cannel_order));
            viewHolder.mActionTwo.setVisibility(View.VISIBLE);
            viewHolder.mActionTwo.setText(context.getString(R.string.goto_pay));
            viewHolder.mStatus.setText(context.getString(R.string.wait_pay));
        }else if ("01".equals(strCode)){
            viewHolder.mStatus.setText(context.getString(R.string.wait_distribute));
            viewHolder.mActionOne.setVisibility(View.GONE);
            viewHolder.mActionTwo.setVisibility(View.GONE);
        }else if ("02".equals(strCode)){
            viewHolder.mStatus.setText(context.getString(R.string.distributed));
            viewHolder.mActionOne.setVisibility(View.VISIBLE);
            viewHolder.mActionOne.setText(R.string.confirm_distribute);
            viewHolder.mActionTwo.setVisibility(View.GONE);
        }else if ("03".equals(strCode)){
            viewHolder.mStatus.setText(R.string.order_success);
            viewHolder.mActionOne.setVisibility(View.GONE);
            viewHolder.mActionTwo.setText(R.string.goto_comment);
            viewHolder.mActionTwo.setTextColor(context.getResources().getColor(R.color.order_text_color));
            viewHolder.mActionTwo.setBackground(AppUtils.createRoundedStrokeDrawable(3,
                    context.getResources().getColor(R.color.order_text_color),
                    false, AppUtils.dpToPx(1.0F)));
            viewHolder.mActionTwo.setVisibility(View.VISIBLE);
        }else if ("04".equals(strCode)){
            viewHolder.mStatus.setText(context.getString(R.string.canneled));
            viewHolder.mActionOne.setVisibility(View.VISIBLE);
            viewHolder.mActionOne.setText(R.string.buy_again);
            viewHolder.mActionTwo.setVisibility(View.GONE);
        }
        ImageLoader.loadImage(context, bean.getComUrl(), viewHolder.mCover);
        // The order number fills the placeholder in the order_with_num string.
        viewHolder.mOrderNum.setText(String.format(context.getString(R.string.order_with_num), bean.getOrderNo()));
        viewHolder.mTitle.setText(bean.getComTitle());
        viewHolder.mType.setText(bean.getShopName());
        // Price and order total are shown as the plain string form of their values, with no number
        // formatting.
        viewHolder.mMoney.setText(bean.getSalePrice() + "");
        // For example, a quantity of 2 shows as "x2".
        viewHolder.mCount.setText("x" + bean.getQuantity());
        viewHolder.mPayCount.setText(bean.getOrderSum()+ "");
        viewHolder.itemView.setOnClickListener(new DebouncedClickListener(this));
        // Each tag holds the position at bind time, and onClick hands it to the listener. The row
        // and both buttons share the same tag, so the listener tells them apart by the view it
        // receives.
        viewHolder.itemView.setTag(position);
        viewHolder.mActionOne.setOnClickListener(new DebouncedClickListener(this));
        viewHolder.mActionOne.setTag(position);
        viewHolder.mActionTwo.setOnClickListener(new DebouncedClickListener(this));
        viewHolder.mActionTwo.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag must be the Integer set in onBindViewHolder.
            listener.onItemClick(v, (Integer) (v.getTag()));
        }
    }

    @Override
    public int getItemCount() {
        // orderList must not be null, because its size is read directly.
        return orderList.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
