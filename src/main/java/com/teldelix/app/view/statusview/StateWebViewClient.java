package com.teldelix.app.view.statusview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Drives a page's state view from its web view: loading while the page loads, the page once it has
 * finished, retry when the main page fails. Links open inside the same web view.
 */
public class StateWebViewClient extends WebViewClient {
    private final StateView stateView;
    /**
     * Set when the main page failed, so the onPageFinished that follows keeps the retry state.
     */
    private boolean failed;

    public StateWebViewClient(StateView stateView) {
        this.stateView = stateView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // False lets the web view load the link itself.
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Reset on every start, so a reload after a failure can show the page again.
        failed = false;
        stateView.showLoading();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // onPageFinished also fires after a failed main page, so the flag keeps the retry layout
        // up.
        if (!failed) {
            stateView.showContent();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failed sub-resources (images, scripts) leave the page shown.
        if (request.isForMainFrame()) {
            failed = true;
            stateView.showRetry();
        }
    }
}
