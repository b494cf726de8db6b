package com.teldelix.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * List footer showing the paging state: nothing more to say (Normal), a spinner while the next
 * page loads, the end of the list, or a network error the user can tap (the footer keeps the
 * click listener FooterUtils gives it, and is clickable only in that state).
 */
public class FooterView extends LinearLayout {

    public enum FooterState {
        Normal, Loading, TheEnd, NetWorkError
    }

    private final ProgressBar progressBar;
    private final TextView textView;

    public FooterView(Context context) {
        this(context, null);
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(dp(18), dp(18)));

        textView = new TextView(context);
        textView.setTextSize(13);
        textView.setTextColor(Color.GRAY);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(8);
        addView(textView, textParams);

        setState(FooterState.Normal);
    }

    public void setState(FooterState state) {
        if (state == null) {
            state = FooterState.Normal;
        }
        switch (state) {
            case Loading:
                progressBar.setVisibility(VISIBLE);
                textView.setText("正在加载...");
                break;
            case TheEnd:
                progressBar.setVisibility(GONE);
                textView.setText("没有更多了");
                break;
            case NetWorkError:
                progressBar.setVisibility(GONE);
                textView.setText("网络异常，点击重试");
                break;
            case Normal:
            default:
                progressBar.setVisibility(GONE);
                textView.setText("");
                break;
        }
        setClickable(state == FooterState.NetWorkError);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
