/*
 * Shows the outcome of a background review: the cover image and the rejection reason, both read
 * from the launching intent, under a title bar whose back button closes the screen. The network
 * and resume hooks have empty bodies, so the data set in initData is not refreshed afterwards.
 */
package com.teldelix.app.ui.mine.customBackg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.util.ImageLoader;

public class ExamineResultActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    RelativeLayout mTitleBar;
    @BindView(R.id.mBackToPrevious)
    RelativeLayout mBackToPrevious;
    @BindView(R.id.mTitleText)
    TextView mTitleText;
    @BindView(R.id.mExamineImage)
    ImageView mExamineImage;//封面
    @BindView(R.id.mExamineReason)
    TextView mExamineReason;//驳回原因

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine_result;
    }

    @Override
    protected void initImmersionBar() {
        // titleBar lets ImmersionBar fit the title bar below the status bar, and statusBarDarkFont
        // draws the status bar icons dark.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(mTitleBar)
                .init();
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing key, and that null goes to the image loader
        // and the text view as is.
        String coverPic = getIntent().getStringExtra("cover_pic");
        String reason = getIntent().getStringExtra("reason");
        ImageLoader.loadRoundedImage(this,coverPic,3,mExamineImage);
        mExamineReason.setText(reason);
    }
    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.examine_result));
    }

    @Override
    protected void reloadOnResume() {

    }
    @OnClick({R.id.mBackToPrevious})
    public void onClicked(View view) {
        // The id check keeps any other view routed here from closing the screen; only the back
        // button finishes it.
        if (view.getId() == R.id.mBackToPrevious) {
            finish();
        }
    }
}
