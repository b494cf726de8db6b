package com.teldelix.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with its own look: white text on a rounded dark box, shown in the middle of the screen.
 */
public class CustomToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        GradientDrawable box = new GradientDrawable();
        box.setColor(0xCC222222);
        box.setCornerRadius(pad);
        view.setBackground(box);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
