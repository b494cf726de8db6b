/*
 * Runs the settings screen, showing the user passed in under the "object" extra, the login type, a
 * no-Wi-Fi autoplay switch stored in preferences and the combined size of two cache folders.
 * initData reads the user and registers the activity with ActivityStackManager; initEvents needs
 * that user to fill the header, and onDestroy unregisters the activity. Every bound click goes
 * through onClicked, which picks its branch by view id. Clearing the cache goes through a confirm
 * dialog whose callback is this activity; confirming deletes both folders and updates the display
 * after a delay.
 */
package com.teldelix.app.ui.setting;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.callback.ConfirmCancelListener;
import com.teldelix.app.helper.ActivityStackManager;
import com.teldelix.app.model.UserInfoBean;
import com.teldelix.app.ui.login.LoginActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.FileUtils2;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 设置、用户信息
 */
public class SettingActivity extends BaseActivity implements ConfirmCancelListener {

    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.back_to_previous)
    RelativeLayout mBackToPrevious;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.user_head_img)
    ImageView mUserHeadImg;
    @BindView(R.id.login_type)
    TextView mLoginType;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_info_view)
    LinearLayout mUserInfoView;
    @BindView(R.id.wifi_btn)
    ImageView mWifiBtn;
    @BindView(R.id.about_showme)
    RelativeLayout mAboutShowme;
    @BindView(R.id.service_agreement)
    RelativeLayout mServiceAgreement;
    @BindView(R.id.privacy_policy)
    RelativeLayout mPrivacyPolicy;
    @BindView(R.id.help)
    RelativeLayout mHelp;
    @BindView(R.id.clear_cache)
    RelativeLayout mClearCache;
    @BindView(R.id.cache_size)
    TextView mCacheSize;
    @BindView(R.id.exit_account)
    TextView mExitAccount;


    /**
     * Deserialized from the intent in initData and passed on unchanged when opening
     * EditInfoActivity.
     */
    private UserInfoBean userInfo;
    /**
     * Handed back to DialogHelper on each clear-cache tap and replaced by the dialog it returns.
     */
    private Dialog confirmDialog;
    /**
     * Measured in initEvents; their sum is shown, decides whether the clear-cache dialog opens,
     * and is zeroed after clearing.
     */
    private long internalCacheSize;
    private long externalCacheSize;
    /**
     * Created with the activity and used to post the delayed update after clearing; onDestroy
     * nulls it.
     */
    private Handler handler = new Handler();

    @Override
    protected void initImmersionBar() {
        // Sets dark status-bar text on a white status bar and lets ImmersionBar offset mTitleBar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .titleBar(mTitleBar)
                .init();
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(R.string.setting);
        // initData must have set userInfo before this runs.
        ImageLoader.loadCircleImage(this, userInfo.getX001Photo(), mUserHeadImg);
        mUserName.setText(userInfo.getX001Nickname());
        // The exit button background is a state drawable built from two rounded drawables in the
        // setting_btn_bg and setting_bg_exit colours.
        GradientDrawable normalDrawable = AppUtils.createRoundedStrokeDrawable(20, getResources().getColor(R.color.setting_btn_bg), true, 0);
        GradientDrawable fontNormalDrawable = AppUtils.createRoundedStrokeDrawable(20, getResources().getColor(R.color.setting_bg_exit), true, 0);
        mExitAccount.setBackground(AppUtils.createStateDrawable(normalDrawable, fontNormalDrawable));
        //Wifi标记
        boolean nowifi_autoplay = PrefsHelper.getBooleanOrDefault("nowifi_autoplay", false);
        // The switch image shows the stored flag, which counts as off when it was never stored.
        mWifiBtn.setImageResource((nowifi_autoplay ? R.mipmap.setting_switch_on : R.mipmap.setting_switch_off));
        //判断什么登录方式
        String mobile_num = PrefsHelper.getStringOrNull("mobile_num");
        // A stored mobile number means mobile login; with none, or an empty one, the
        // setting_wechat_login label is shown.
        if (StringUtils.isEmpty(mobile_num)) {
            mLoginType.setText(getString(R.string.setting_wechat_login));
        } else {
            mLoginType.setText(getString(R.string.setting_mobile_login));
        }
        // Both folders are measured each time the screen sets up; for example, sizes of 1024 and
        // 2048 are shown as formatSize(3072).
        internalCacheSize = FileUtils2.getFolderSize(new File(AppConfig.cachePath));
        externalCacheSize = FileUtils2.getFolderSize(getExternalCacheDir());
        mCacheSize.setText(FileUtils2.formatSize(internalCacheSize + externalCacheSize));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        ActivityStackManager.getInstance().push(this);
        Bundle bundle = this.getIntent().getExtras();
        // The launching intent must carry extras with a UserInfoBean under "object".
        userInfo = (UserInfoBean) bundle.getSerializable("object");
    }

    @OnClick({R.id.back_to_previous, R.id.exit_account, R.id.wifi_btn, R.id.user_info_view, R.id.about_showme, R.id.service_agreement, R.id.privacy_policy, R.id.help, R.id.clear_cache})
    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_to_previous) {
            this.finish();
            return;
        }

        if (id == R.id.about_showme) {
            openActivity(AboutShowmeActivity.class);
            return;
        }

        if (id == R.id.service_agreement) {
            Bundle bundle = new Bundle();
            // The base address comes from the teldelix.appdocs.url system property or its built-in
            // default, and the page path is appended to it.
            bundle.putString("web_url", System.getProperty("teldelix.appdocs.url", "http://subject.app-docs.example:8083") + "/AppDoc/service_agreement.html");
            bundle.putString("title", getString(R.string.service_agreement));
            openActivityWithExtras(ServicePrivacyActivity.class, bundle);
            return;
        }

        if (id == R.id.privacy_policy) {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", System.getProperty("teldelix.appdocs.url", "http://subject.app-docs.example:8083") + "/AppDoc/privacy_policy.html");
            bundle.putString("title", getString(R.string.privacy_policy));
            openActivityWithExtras(ServicePrivacyActivity.class, bundle);
            return;
        }

        if (id == R.id.help) {
            openActivity(HelpActivity.class);
            return;
        }

        if (id == R.id.clear_cache) {
            // With a zero total the tap does nothing, so an empty cache opens no dialog.
            if ((internalCacheSize + externalCacheSize) > 0) {
                confirmDialog = DialogHelper.showTitledConfirm(this, confirmDialog, this, getString(R.string.friendly_tips), getString(R.string.clear_cache_tips));
                confirmDialog.show();
            }
            return;
        }

        if (id == R.id.wifi_btn) {
            // Writes the negated flag and shows the switch for the new value: a stored false
            // becomes true with the on image, and the reverse.
            boolean autoplayWithoutWifi = PrefsHelper.getBooleanOrFalse("nowifi_autoplay");
            PrefsHelper.putBoolean("nowifi_autoplay", !autoplayWithoutWifi);
            // Logs the value from before the toggle.
            LogUtils.logInfo(autoplayWithoutWifi + " - " + "设置");
            mWifiBtn.setImageResource((!autoplayWithoutWifi ? R.mipmap.setting_switch_on : R.mipmap.setting_switch_off));
            return;
        }

        if (id == R.id.exit_account) {
            // Login details are overwritten with empty strings rather than removed, and the
            // autoplay flag returns to off.
            PrefsHelper.putString("memberCode", "");
            PrefsHelper.putString("token", "");
            PrefsHelper.putString("nickname", "");
            PrefsHelper.putString("headimgurl", "");
            PrefsHelper.putString("unionid", "");
            PrefsHelper.putString("password", "");
            PrefsHelper.putBoolean("nowifi_autoplay", false);
            // The login screen is opened before finishActivities(2) runs on the stack that this
            // activity joined in initData.
            openActivity(LoginActivity.class);
            ActivityStackManager.getInstance().finishActivities(2);
            return;
        }
        if (id == R.id.user_info_view) {
            // The same UserInfoBean goes to EditInfoActivity under the same "object" key that this
            // screen read it from.
            Bundle bundle = new Bundle();
            bundle.putSerializable("object", userInfo);
            openActivityWithExtras(EditInfoActivity.class, bundle);
            return;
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


    @Override
    protected void onDestroy() {
        // Drops the handler, leaves the activity stack joined in initData and releases the dialog
        // before the base teardown.
        handler = null;
        ActivityStackManager.getInstance().popActivity(this);
        if (this.confirmDialog != null) {
            this.confirmDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Cancelling leaves both the cache and the display as they are.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void confirm() {
        //清空本地缓存
        FileUtils2.deleteFile(AppConfig.cachePath, false);
        // Both cache folders that initEvents measured are cleared here, before the delayed display
        // update.
        FileUtils2.deleteFile(getExternalCacheDir().getPath(), false);
        // After 3000 ms the counters are zeroed, so a later clear-cache tap opens no dialog until
        // the screen sets up again.
        handler.postDelayed(() -> {
            internalCacheSize = 0;
            externalCacheSize = 0;
            ToastUtils.showToast(getString(R.string.clear_cache_success));
            // The zero size is written as a fixed string rather than through
            // FileUtils2.formatSize.
            mCacheSize.setText("0.0 B");
            //通知我的作品列表更新
            EventBus.getDefault().post(new MessageEvent("update_myworks_list"));
        }, 3000);
    }
}
