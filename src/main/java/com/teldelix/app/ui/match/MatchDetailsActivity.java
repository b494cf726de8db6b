/*
 * Shows one match taken from a MatchBean in the intent: its title, its remark URL in a WebView, an
 * enter button and a countdown to its end time. initData reads the extras, and initEvents fills
 * the views only when a match was found. Tapping share starts loading the match picture. The share
 * is then sent by sharePendingMatch, either when PhotoHandlerCallback stores the loaded bytes or 3
 * s later, whichever comes first. Tapping enter opens EnrollInActivity with the match's code, fee
 * and title.
 */
package com.teldelix.app.ui.match;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.model.MatchBean;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.CountdownHelper;
import com.teldelix.app.util.WxShare;

public class MatchDetailsActivity extends BaseActivity implements CountdownHelper.CountdownListener {
    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.back_to)
    ImageView mBackTo;
    @BindView(R.id.details_title)
    TextView mDetailsTitle;
    @BindView(R.id.detail_share)
    ImageView mDetailShare;
    @BindView(R.id.detail_web_view)
    WebView mDetailWebView;
    @BindView(R.id.details_bottom)
    RelativeLayout mDetailsBottom;
    @BindView(R.id.time_icon)
    ImageView mTimeIcon;
    @BindView(R.id.time_view)
    LinearLayout mTimeView;
    @BindView(R.id.time_day)
    TextView mTimeDay;
    @BindView(R.id.enter_match)
    TextView mEnterMatch;

    /**
     * Set by PhotoHandlerCallback when a picture arrives and null until then.
     */
    byte[] photoBytes;

    private MatchBean matchBean;
    /**
     * True when the intent's join_match extra is set; the bottom bar is then hidden, and no
     * countdown is started or cancelled.
     */
    private boolean joinMatch;

    // receives the picture bytes that are attached to the share
    Handler photoHandler = new Handler(new PhotoHandlerCallback(this));

    /**
     * Set by a share tap and cleared by the first sharePendingMatch call, so the handler message
     * and the 3 s fallback together send only one share.
     */
    private boolean sharePending;

    /** Sends the share the user asked for, once, with the picture bytes held now. */
    void sharePendingMatch() {
        if (sharePending) {
            sharePending = false;
            // The remark URL and the subject title, passed twice, go to WxShare together with the
            // bytes held at this moment and shareMode.
            WxShare.shareWebpage(matchBean.getX042Remark(),
                    matchBean.getX042Subjecttitle(),
                    matchBean.getX042Subjecttitle(), photoBytes, shareMode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_details;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(mTitleBar).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEvents() {
        if (matchBean != null) {
            mDetailsTitle.setText(matchBean.getX042Subjecttitle());

            WebSettings webSettings = mDetailWebView.getSettings();
            // JavaScript stays off for the remark page loaded below.
            webSettings.setJavaScriptEnabled(false);

            mDetailWebView.loadUrl(matchBean.getX042Remark());

            // An isopen value of 0 hides the enter button; any other value shows it.
            mEnterMatch.setVisibility(matchBean.getX042Isopen() == 0 ? View.GONE : View.VISIBLE);
            if (joinMatch) {
                mDetailsBottom.setVisibility(View.GONE);
            } else {
                // Until the end time this activity receives onTick and onFinish; onDestroy cancels
                // the countdown under the same joinMatch test.
                CountdownHelper.startCountdownUntil(matchBean.getX042Endtime(), this);
            }
        }
    }

    @Override
    protected void initData() {
        // Requires the intent to carry extras; the match is read as a Serializable stored under
        // match_details.
        matchBean = (MatchBean) getIntent().getExtras().getSerializable("match_details");
        joinMatch = getIntent().getExtras().getBoolean("join_match");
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

    @OnClick({R.id.back_to, R.id.detail_share, R.id.enter_match})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to:
                finish();
                break;
            case R.id.detail_share:
                // The image loads asynchronously, so the share is sent once photoHandler
                // has received the loaded picture, or without it after 3 s, as a failed load
                // sends nothing.
                sharePending = true;
                AppUtils.loadUrlBitmapAsync(matchBean.getX042Pic(), photoHandler);
                photoHandler.postDelayed(this::sharePendingMatch, 3000);
                break;
            case R.id.enter_match:
                Bundle bundle = new Bundle();
                // The fee and the title are turned into text by concatenating them with an empty
                // string.
                bundle.putString("subject_code",matchBean.getX042Subjectcode());
                bundle.putString("fee",matchBean.getX042Fee()+"");
                bundle.putString("match_title",matchBean.getX042Subjecttitle()+"");
                openActivityWithExtras(EnrollInActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!joinMatch) {
            CountdownHelper.cancelCountdown();
        }
    }

    /**
     * Passed unchanged to every WxShare call; nothing here changes it from 0.
     */
    private int shareMode = 0;

    @Override
    public void onFinish() {
        // When the countdown ends, the clock icon and the time row are hidden.
        mTimeIcon.setVisibility(View.GONE);
        mTimeView.setVisibility(View.GONE);
    }

    @Override
    public void onTick(int days, int hours, int minutes, int senconds) {
        String timeDay, timeHour, timeMins, timeSecs;
        // Zero days leaves the day part out: 0 days, 5 h, 7 min, 30 s shows 05:07:30, while 2 days
        // puts 2 and the time_day text in front.
        timeDay = days == 0 ? "" : days + getString(R.string.time_day);
        // Hours, minutes and seconds each get a leading zero below 10, so 9 becomes 09 and 12
        // stays 12.
        timeHour = hours < 10 ? "0" + hours : hours + "";
        timeMins = minutes < 10 ? "0" + minutes : minutes + "";
        timeSecs = senconds < 10 ? "0" + senconds : senconds + "";

        mTimeDay.setText(timeDay + timeHour + ":" + timeMins + ":" + timeSecs);
    }

}
