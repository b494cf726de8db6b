package com.teldelix.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * Sheet that rises from the bottom of the screen with the layout the caller gives. Clicks on
 * the views with the given ids go to the item click listener, which decides what to do (and
 * dismisses the dialog).
 */
public class BottomDialog extends Dialog implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(BottomDialog dialog, View view);
    }

    private final int layoutResId;
    private final int[] clickIds;
    private OnItemClickListener clickListener;

    public BottomDialog(Context context, @LayoutRes int layoutResId, @IdRes int[] clickIds) {
        super(context);
        this.layoutResId = layoutResId;
        this.clickIds = clickIds == null ? new int[0] : clickIds;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
        for (int id : clickIds) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onItemClick(this, view);
        } else {
            dismiss();
        }
    }
}
