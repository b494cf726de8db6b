/*
 * Shows one web page in a WebView, taking its URL and title from the launching intent's "web_url"
 * and "title" extras. initEvents sets the title, configures the WebView with JavaScript off and
 * wide-viewport fitting, and shows the StateView's loading state. It then loads the URL, and the
 * retry action reloads the page. The back button finishes the activity.
 */
package com.teldelix.app.ui.setting;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.view.statusview.StateView;

/**
 * <p>
 * 服务协议、隐私政策
 */
public class ServicePrivacyActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.back_to_previous)
    RelativeLayout mBackToPrevious;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.stateView)
    StateView mStateView;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(mTitleBar)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_privacy;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        // The launching intent must carry extras; getExtras() returns null when it has none.
        String webUrl = this.getIntent().getExtras().getString("web_url");
        String title = this.getIntent().getExtras().getString("title");
        mTitleText.setText(title);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        //当加载网页的时候将网页进行缩放，适用于不是自适应的网页。
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, overview mode zooms out so that the page's width fits
        // the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new ServicePrivacyWebViewClient(this));
        mStateView.showLoading();
        // Retry reloads whatever page the WebView last loaded.
        mStateView.setOnRetryClickListener(() -> webView.reload());
        webView.loadUrl(webUrl);

    }

    @OnClick({R.id.back_to_previous})
    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_to_previous) {
            this.finish();
        }
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void reloadOnResume() {

    }
}
