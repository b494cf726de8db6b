package com.teldelix.app.view.statusview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

/**
 * Placeholder over a page's content: shows a loading, empty or retry layout, or hides itself
 * while the content is shown. Screens may swap in their own layouts by resource id; without one
 * a plain layout built in code is used. A click on the retry layout switches to loading and calls
 * the retry listener.
 */
public class StateView extends FrameLayout {

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    private int loadingResource;
    private int emptyResource;
    private int retryResource;

    private View loadingView;
    private View emptyView;
    private View retryView;

    private OnRetryClickListener retryClickListener;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Hidden until one of the states is asked for, so the content shows by default.
        setVisibility(GONE);
    }

    public void setLoadingResource(@LayoutRes int loadingResource) {
        this.loadingResource = loadingResource;
        // The cached view is dropped so the next showLoading inflates the new layout.
        loadingView = null;
    }

    public void setEmptyResource(@LayoutRes int emptyResource) {
        this.emptyResource = emptyResource;
        emptyView = null;
    }

    public void setRetryResource(@LayoutRes int retryResource) {
        this.retryResource = retryResource;
        retryView = null;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        this.retryClickListener = listener;
    }

    public void showContent() {
        // State views are only removed, not dropped; the cached ones are added back by the next
        // show.
        removeAllViews();
        setVisibility(GONE);
    }

    public View showLoading() {
        if (loadingView == null) {
            // Resource 0 means none was set. The view is built once and reused.
            loadingView = loadingResource != 0 ? inflate(loadingResource) : createLoadingView();
        }
        return show(loadingView);
    }

    public View showEmpty() {
        if (emptyView == null) {
            emptyView = emptyResource != 0 ? inflate(emptyResource) : createMessageView("暂无内容");
        }
        return show(emptyView);
    }

    /** Shows the empty layout with the given message in its first text view. */
    public View showEmpty(String message) {
        // The message goes into the cached empty view, so a later showEmpty() with no message
        // still shows the last one.
        View view = showEmpty();
        TextView textView = findFirstTextView(view);
        // A null message keeps whatever text the view already has.
        if (textView != null && message != null) {
            textView.setText(message);
        }
        return view;
    }

    public View showRetry() {
        if (retryView == null) {
            retryView = retryResource != 0 ? inflate(retryResource) : createMessageView("加载失败，点击重试");
            retryView.setClickable(true);
            retryView.setOnClickListener(v -> {
                // With no listener a tap does nothing; the view does not switch to loading.
                if (retryClickListener != null) {
                    // Loading is shown before the callback, so a state the listener shows right
                    // away is the one that stays.
                    showLoading();
                    retryClickListener.onRetryClick();
                }
            });
        }
        return show(retryView);
    }

    /** A failed load: the retry layout. */
    public View showError() {
        return showRetry();
    }

    private View show(View view) {
        // If the view is already a child only the visibility changes. Otherwise the other state
        // views are removed so only one shows, and the view leaves any other parent, since addView
        // rejects a view that already has one.
        if (view.getParent() != this) {
            removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        setVisibility(VISIBLE);
        return view;
    }

    private View inflate(int layoutRes) {
        // Parented to this so XML layout params resolve against a FrameLayout, but not attached;
        // show() does that.
        return LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
    }

    private View createLoadingView() {
        LinearLayout layout = newColumn();
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        layout.addView(progressBar, new LinearLayout.LayoutParams(dp(36), dp(36)));
        return layout;
    }

    private View createMessageView(String message) {
        LinearLayout layout = newColumn();
        TextView textView = new TextView(getContext());
        textView.setText(message);
        textView.setTextSize(14);
        textView.setTextColor(Color.GRAY);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private LinearLayout newColumn() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(dp(16), dp(48), dp(16), dp(48));
        return layout;
    }

    /**
     * Depth first, children in order; null when the tree holds no TextView.
     */
    private static TextView findFirstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findFirstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int dp(float value) {
        // Rounded to the nearest pixel: 5 dp at density 1.5 is 7.5 and becomes 8, not 7.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
