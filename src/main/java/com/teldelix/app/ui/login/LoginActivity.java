/*
 * Runs the first login screen. A checkbox gates the two sign-in buttons behind agreement to the
 * service terms, two links open those documents in ServicePrivacyActivity, and runtime permissions
 * are checked at start. Sign-in work goes to a LoginPresenter, which reports back through the
 * LoginView methods below. Login data arriving in a new intent is saved to preferences and passed
 * to the presenter's wxLogin. After login the screen routes to MainActivity or to mobile binding
 * and closes itself, and any sender on the default EventBus can also close it with a MessageEvent
 * of "finish".
 */
package com.teldelix.app.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Preconditions;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldelix.app.R;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.PermissionUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.ui.contacts.BindMobileActivity;
import com.teldelix.app.ui.main.MainActivity;
import com.teldelix.app.ui.setting.ServicePrivacyActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.top_bar_layout)
    RelativeLayout mTitleBar;

    @BindView(R.id.wx_login)
    LinearLayout mWxLoginButton;

    @BindView(R.id.account_login)
    TextView mAccountLogin;

    @BindView(R.id.loading_view)
    ProgressBar mLoadingView;

    // 权限管理
    private boolean permissionDenied;
    /**
     * Read only in reloadOnResume to decide whether to prompt again, so a permission missing from
     * this list never triggers the repeat prompt.
     */
    private final String[] requiredPermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.checkbox_agree)
    CheckBox mCheckBoxAgree;

    @BindView(R.id.read_agree)
    TextView mReadAgree;

    @BindView(R.id.agreement)
    TextView mAgreement;

    @BindView(R.id.policy)
    TextView mPolicy;

    /**
     * Assigned only in setPresenter, and initData does not keep the LoginPresenterImpl it creates.
     * setPresenter must therefore run before onClicked, onActivityResult, onNewIntent or onDestroy
     * read this field.
     */
    private LoginPresenter presenter;

    // 默认同意协议
    private boolean agreed = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected void initEvents() {
        // Each enabled background is a state drawable built from a normal and a pressed rounded
        // fill of radius 22. The disagree variants are single rounded fills with no pressed state,
        // used while the checkbox is cleared.
        Drawable wxBg = AppUtils.createStateDrawable(
                AppUtils.createRoundedStrokeDrawable(22,
                        getResources().getColor(R.color.login_wx_bg_nomal), true, 0),
                AppUtils.createRoundedStrokeDrawable(22,
                        getResources().getColor(R.color.login_wx_bg_press), true, 0));
        Drawable wxBgUnChecked = AppUtils.createRoundedStrokeDrawable(22,
                getResources().getColor(R.color.login_wx_bg_disagree), true, 0);

        Drawable other = AppUtils.createStateDrawable(
                AppUtils.createRoundedStrokeDrawable(22,
                        getResources().getColor(R.color.login_account_bg_nomal), true, 0),
                AppUtils.createRoundedStrokeDrawable(22,
                        getResources().getColor(R.color.login_account_bg_press), true, 0));
        Drawable otherUnChecked = AppUtils.createRoundedStrokeDrawable(22,
                getResources().getColor(R.color.login_account_bg_disagree), true, 0);

        // The agreed backgrounds are applied up front because agreed starts true; the listener
        // below swaps them only when the checkbox changes.
        mWxLoginButton.setBackground(wxBg);
        mAccountLogin.setBackground(other);

        // Keeps agreed in step with the checkbox and swaps both buttons to their disagree colours
        // when it is cleared, so onClicked's gate and the button colours change together. Tapping
        // the read-agree text sets the box to the opposite of agreed, which runs this listener in
        // turn.
        mCheckBoxAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            agreed = isChecked;
            mWxLoginButton.setBackground(isChecked ? wxBg : wxBgUnChecked);
            mAccountLogin.setBackground(isChecked ? other : otherUnChecked);
        });

        // 我已阅读并同意
        mReadAgree.setOnClickListener(v -> mCheckBoxAgree.setChecked(!agreed));
    }

    @Override
    protected void onNoNetwork() {
        ToastUtils.showToast(getString(R.string.networks_no_setting));
    }

    @Override
    protected void initData() {
        // EventBus registration here is paired with the unregister in onDestroy.
        new LoginPresenterImpl(this);
        EventBus.getDefault().register(this);
        LoginPermissionHelper.checkPermissions(this);
    }

    /**
     * permissionDenied is set when the request-less dialog's confirm sends the user to a settings
     * screen. On the next resume, if PermissionUtils.hasPermissions reports false for
     * requiredPermissions, the flag is cleared and the same dialog is shown again; confirming it
     * sets the flag once more. So each return from settings prompts at most once.
     */
    @Override
    protected void reloadOnResume() {
        // 从系统设置页返回后仍缺少权限时再次提示
        if (permissionDenied && !PermissionUtils.hasPermissions(this, requiredPermissions)) {
            permissionDenied = false;
            showRationaleDialog(R.string.permission_denied_util, null);
        }
    }

    /**
     * Re-runs the same LoginPermissionHelper check that initData starts with.
     */
    void requestPermissions() {
        LoginPermissionHelper.checkPermissions(this);
    }

    /**
     * Passes no PermissionRequest, so the dialog has only a confirm button, which opens a settings
     * screen.
     */
    void showPermissionDenied() {
        showRationaleDialog(R.string.permission_denied_util, null);
    }

    /**
     * Empty: nothing on this screen follows a grant.
     */
    void onPermissionGranted() {
    }

    /**
     * The presenter sees the result before the base class does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * While agreed is false, both sign-in buttons only show a toast. The two document links share
     * one pattern: the base comes from the teldelix.docs.url system property, or a built-in
     * default when that property is unset, and the document path is appended.
     * ServicePrivacyActivity receives the result as web_url together with a title.
     */
    @OnClick({R.id.wx_login, R.id.account_login, R.id.agreement, R.id.policy})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_login:
                if (agreed) {
                    presenter.requestWxAuth();
                } else {
                    ToastUtils.showToast(getString(R.string.read_agree_service_privacy));
                }
                break;
            case R.id.account_login:
                if (agreed) {
                    openActivity(AccountLoginActivity.class);
                } else {
                    ToastUtils.showToast(getString(R.string.read_agree_service_privacy));
                }
                break;
            case R.id.agreement:
                Bundle bundle = new Bundle();
                String agreementUrl = System.getProperty("teldelix.docs.url", "http://docs.example:8083") + "/AppDoc/service_agreement.html";
                bundle.putString("web_url", agreementUrl);
                bundle.putString("title", getString(R.string.service_agreement));
                openActivityWithExtras(ServicePrivacyActivity.class, bundle);
                break;
            case R.id.policy:
                Bundle policyBundle = new Bundle();
                String policyUrl = System.getProperty("teldelix.docs.url", "http://docs.example:8083") + "/AppDoc/privacy_policy.html";
                policyBundle.putString("web_url", policyUrl);
                policyBundle.putString("title", getString(R.string.privacy_policy));
                openActivityWithExtras(ServicePrivacyActivity.class, policyBundle);
                break;
            default:
                break;
        }
    }

    /**
     * The base class is torn down first, then the presenter is detached and the EventBus
     * subscription removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(getString(R.string.login_fail));
    }

    /**
     * Preconditions.checkNotNull throws on a null presenter before the field is touched. The
     * presenter is started as soon as it is attached.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void setPresenter(LoginPresenter loginPresenter) {
        Preconditions.checkNotNull(loginPresenter);
        presenter = loginPresenter;
        presenter.start();
    }

    /**
     * Replaces both sign-in buttons with the progress bar while loading and restores them when
     * show is false, so neither sign-in button can be tapped mid-request.
     */
    @Override
    public void showLoading(boolean show) {
        mWxLoginButton.setVisibility(show ? View.GONE : View.VISIBLE);
        mAccountLogin.setVisibility(show ? View.GONE : View.VISIBLE);
        mLoadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A true is_binding preference goes to MainActivity; any other result goes to
     * BindMobileActivity with is_from_login set to true. Either way this screen finishes, so back
     * does not return to it.
     */
    @Override
    public void navigateAfterLogin() {
        if (PrefsHelper.getBooleanOrFalse("is_binding")) {
            openActivity(MainActivity.class);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_from_login", true);
            openActivityWithExtras(BindMobileActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void showLoginFailure() {
        ToastUtils.showCustomShortToast(getString(R.string.app_no_wechat));
    }

    /**
     * Only the "finish" message is acted on; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent event) {
        switch (event.getMessage()) {
            case "finish": {
                finish();
            }
            break;
        }
    }

    /**
     * Expects the login data as the extras nickname, headimgurl and unionid. Each is saved to
     * preferences under the same key, then all three go to the presenter's wxLogin. An intent
     * without extras is ignored. A missing key yields null from getString, and that null is what
     * putString and wxLogin receive.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String nickname = bundle.getString("nickname");
            String headimgurl = bundle.getString("headimgurl");
            String unionid = bundle.getString("unionid");
            PrefsHelper.putString("nickname", nickname);
            PrefsHelper.putString("headimgurl", headimgurl);
            PrefsHelper.putString("unionid", unionid);

            presenter.wxLogin(nickname, headimgurl, unionid);
        }
    }

    /**
     * After the base class, the request code and grant results go to LoginPermissionHelper.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LoginPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Used when a rationale is due: the dialog's cancel and confirm buttons map to request.cancel
     * and request.proceed.
     */
    void showRationale(PermissionRequest request) {
        showRationaleDialog(R.string.permission_request_tips, request);
    }

    /**
     * With a request, the dialog offers cancel and confirm tied to that request. Without one,
     * there is no cancel button, and confirm sets permissionDenied and opens a permission screen
     * chosen by the lowercased Build.BRAND, falling back to the app settings intent.
     * setCancelable(false) forces the user to press a button.
     */
    private void showRationaleDialog(@StringRes int messageResId, final PermissionRequest request) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (request != null) {
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> request.cancel());
        }
        builder.setCancelable(false);
        builder.setMessage(messageResId);
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
            if (request != null) {
                request.proceed();
            } else {
                permissionDenied = true;
                String brand = Build.BRAND;
                // Example: BRAND "Redmi" lowercases to "redmi" and matches this first branch,
                // while an unlisted brand falls through to createAppSettingsIntent.
                if (TextUtils.equals(brand.toLowerCase(), "redmi") || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {               //小米
                    AppUtils.openMiuiPermissionEditor();
                } else if (TextUtils.equals(brand.toLowerCase(), "meizu")) {               //魅族
                    AppUtils.openMeizuPermissionManager();
                } else if (TextUtils.equals(brand.toLowerCase(), "huawei") || TextUtils.equals(brand.toLowerCase(), "honor")) {               //华为
                    AppUtils.openHuaweiPermissionManager();
                } else {
                    startActivity(AppUtils.createAppSettingsIntent());
                }
            }
        });
        // No dialog appears over a finishing activity, and permissionDenied is then left unchanged
        // as well.
        if (!isFinishing()) {
            builder.create().show();
        }
    }
}
