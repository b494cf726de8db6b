package com.teldelix.app.ui.setting;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Drives the state view of the service agreement / privacy policy page: loading while the page loads, the page once it has
 * finished, retry when the main page fails. Links open inside the same web view.
 */
class ServicePrivacyWebViewClient extends WebViewClient {
    private final ServicePrivacyActivity activity;
    /**
     * Set when the main page failed, so the onPageFinished that follows keeps the retry state.
     */
    private boolean failed;

    ServicePrivacyWebViewClient(ServicePrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        failed = false;
        activity.mStateView.showLoading();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!failed) {
            activity.mStateView.showContent();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failed sub-resources (images, scripts) leave the page shown.
        if (request.isForMainFrame()) {
            failed = true;
            activity.mStateView.showRetry();
        }
    }
}
