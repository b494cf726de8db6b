/*
 * Shows a titled detail screen for one cover URL. initData reads the "title" and "cover_pic"
 * extras from the launching intent, and initEvents needs those fields to be set before it runs. An
 * empty URL shows the state view's empty state. A URL containing one particular image file name is
 * drawn as a plain image with the web view hidden. Any other URL loads into the web view behind a
 * loading state that offers a retry. The back button finishes the activity, and onDestroy stops
 * any page that is still loading.
 */
package com.teldelix.app.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.view.statusview.StateView;

public class DetailsSecondActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.back_to_previous)
    ImageView mBackToPrevious;
    @BindView(R.id.details_title)
    TextView mDetailsTitle;
    @BindView(R.id.details_web_view)
    WebView mDetailWebView;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.detail_image_view)
    ImageView mDetailImageView;
    @BindView(R.id.state_view)
    StateView mStateView;

    private String title;
    private String coverUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_second;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(mTitleBar).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEvents() {
        mDetailsTitle.setText(title);
        LogUtils.logInfo(coverUrl);
        // When StringUtils.isEmpty reports the URL as empty, only the empty state is shown and
        // nothing gets loaded.
        if (StringUtils.isEmpty(coverUrl)){
            mStateView.showEmpty();
        } else if (coverUrl.contains("b703a1a4-936a-4116-bc63-e01895f88078.png")){
            // Hiding the web view leaves the image view as the visible content for this one URL.
            mDetailWebView.setVisibility(View.GONE);
            ImageLoader.loadImage(this, coverUrl, mDetailImageView);
        } else {
            // JavaScript stays off, and the wide viewport together with overview mode scales the
            // page to the screen width.
            mDetailWebView.getSettings().setJavaScriptEnabled(false);
            mDetailWebView.getSettings().setUseWideViewPort(true);
            mDetailWebView.getSettings().setLoadWithOverviewMode(true);
            mDetailWebView.setWebViewClient(new DetailsWebViewClient(this));
            mStateView.showLoading();
            // Retry reloads whatever page the web view currently holds instead of calling loadUrl
            // again.
            mStateView.setOnRetryClickListener(() -> mDetailWebView.reload());
            mDetailWebView.loadUrl(coverUrl);
        }
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        coverUrl = getIntent().getStringExtra("cover_pic");
    }

    @Override
    protected void reloadOnResume() {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNoNetwork() {

    }

    @OnClick({R.id.back_to_previous})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.back_to_previous:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDetailWebView != null) {
            mDetailWebView.stopLoading();
        }
    }
}
