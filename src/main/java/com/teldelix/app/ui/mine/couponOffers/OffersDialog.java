/*
 * Shows a CartDialog-styled dialog with the dialog_offers layout, a fixed image and a button with
 * a rounded default_10 background. A touch outside or the close icon dismisses it. Pressing the
 * button posts a MessageEvent on the default EventBus for whatever subscriber handles it, and the
 * dialog itself stays open afterwards.
 */
package com.teldelix.app.ui.mine.couponOffers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.teldelix.app.R;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.util.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OffersDialog extends Dialog {

    private ViewPager pager;
    private List items;
    private TextView subscribeButton;

    public OffersDialog(Context context, List items) {
        super(context, R.style.CartDialog);
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, or they would find nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_offers);
        setCanceledOnTouchOutside(true);

        pager = findViewById(R.id.viewPager);
        subscribeButton = findViewById(R.id.agree);

        Drawable background = AppUtils.createRoundedStrokeDrawable(5, getContext()
                .getResources().getColor(R.color.default_10), true, 0);
        subscribeButton.setBackground(background);
        ImageView img = findViewById(R.id.image);
        ImageView close = findViewById(R.id.close);
        img.setImageResource(R.mipmap.offers_dialog_image);
        close.setOnClickListener(v -> dismiss());
        // 同意优惠权益，发送订阅消息
        subscribeButton.setOnClickListener(new DebouncedClickListener(v -> {
            EventBus.getDefault().post(new MessageEvent("send_subs_msg"));
        }));

    }

}
