/*
 * Shows a list of OffersBean items as cards, each with a background image, a discounted price, a
 * crossed-out original price and a ticket type name. Each card's root view stores its adapter
 * position as a tag and shares one debounced click listener that points back to this adapter.
 * onClick reads the tag and passes the position to the optional OnItemClickListener.
 */
package com.teldelix.app.ui.mine.couponOffers;

import android.content.Context;
import android.graphics.Paint;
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
import com.teldelix.app.model.OffersBean;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;

import java.util.List;

public class OffersRecyclerViewAdapter extends RecyclerView.Adapter implements ViewClickListener {

    private final Context context;
    private final List<OffersBean> offers;
    /**
     * Optional listener. While it is null, taps on items are ignored.
     */
    private OnItemClickListener itemClickListener = null;

    public OffersRecyclerViewAdapter(Context context, List<OffersBean> offers) {
        this.context = context;
        this.offers = offers;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!AppUtils.isListEmpty(offers)) {
            ViewHolder vh = (ViewHolder) holder;
            OffersBean bean = offers.get(position);
            ImageLoader.loadImage(context, bean.getX121Pic(), vh.mOffersBg);
            // The discounted price is shown after the coupon_equal label. For example, a price of
            // 9.9 becomes the label followed by " 9.9".
            vh.mOffersDiscountPrice.setText(context.getString(R.string.coupon_equal) + " "+ bean.getX121Price());
            vh.mOffersPrice.setText(bean.getX121Originalprice() + "");
            // Sets the paint flags to the strike-through flag, so the original price appears
            // crossed out.
            vh.mOffersPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            vh.mOfferType.setText(context.getString(R.string.offer_type) + " "+ bean.getX121Prebuyticketname());
            // A new debounced listener is created on each bind, and every one of them calls back
            // into this adapter's onClick.
            vh.itemView.setOnClickListener(new DebouncedClickListener(this));
            // The tag holds the position at bind time, and onClick reads it back. For example, the
            // card bound at position 3 reports onItemClick(view, 3).
            vh.itemView.setTag(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_offers, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onClick(View v) {
        // The tag is unboxed to int. It is always set in onBindViewHolder before the click
        // listener can fire.
        if (itemClickListener != null)
            itemClickListener.onItemClick(v, (int) v.getTag());
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the generated holder
     * binding, so they are usable as soon as the holder exists.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.offers_bg)
        ImageView mOffersBg;
        @BindView(R.id.offers_discount_price)
        TextView mOffersDiscountPrice;
        @BindView(R.id.offers_price)
        TextView mOffersPrice;
        @BindView(R.id.offer_type)
        TextView mOfferType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
