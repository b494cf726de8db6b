package com.teldelix.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldelix.app.R;
import com.teldelix.app.ui.contacts.BindMobileActivity;
import com.teldelix.app.ui.login.AccountLoginActivity;
import com.teldelix.app.ui.login.LoginActivity;
import com.teldelix.app.ui.login.RegisterActivity;
import com.teldelix.app.ui.login.SetNewPwdActivity;
import com.teldelix.app.ui.login.VerifyActivity;
import com.teldelix.app.ui.main.MainActivity;
import com.teldelix.app.ui.setting.ServicePrivacyActivity;
import com.teldelix.app.util.CryptoUtils;
import com.teldelix.app.view.editText.VerifyCodeView;
import com.teldelix.server.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-in: the login screen, WeChat login, phone login, register, new password and bind mobile. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
        for (String k : new String[]{"teldelix.docs.url", "teldelix.wechat.installed", "teldelix.wechat.unionid", "teldelix.wechat.nickname"}) {
            System.clearProperty(k);
        }
    }

    // ---- main paths

    @Test
    public void agreementGatesLoginButtonsAndOpensItsPages() throws Exception {
        System.setProperty("teldelix.docs.url", runner.server.url());
        Activity login = openLogin();
        click(login, R.id.read_agree); // unticks the agreement
        click(login, R.id.account_login);
        assertEquals(runner.app.getString(R.string.read_agree_service_privacy), ShadowToast.getTextOfLatestToast());
        click(login, R.id.wx_login);
        assertTrue(runner.current() instanceof LoginActivity);

        click(login, R.id.agreement);
        Activity page = runner.waitFor(ServicePrivacyActivity.class, 2000);
        assertEquals("Service agreement", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(runner.server.url() + "/AppDoc/service_agreement.html", url);
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<h1>Service agreement</h1>"));
        }
        page.finish();
        click(login, R.id.policy);
        page = runner.waitFor(ServicePrivacyActivity.class, 2000);
        assertEquals(runner.server.url() + "/AppDoc/privacy_policy.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page.finish();

        click(login, R.id.read_agree); // ticks it again
        click(login, R.id.account_login);
        assertNotNull(runner.waitFor(AccountLoginActivity.class, 2000));
    }

    @Test
    public void wechatLoginOfBoundMemberOpensMainScreen() {
        System.setProperty("teldelix.wechat.unionid", "wx-union-mei");
        click(openLogin(), R.id.wx_login);
        assertNotNull(runner.waitFor(MainActivity.class, 4000));
        assertEquals("M1003", prefs().getString("memberCode", ""));
        assertEquals(runner.server.user("M1003").get("token").getAsString(), prefs().getString("token", ""));
        assertTrue(prefs().getBoolean("is_binding", false));
    }

    @Test
    public void wechatLoginOfNewMemberBindsMobileThenOpensMainScreen() {
        System.setProperty("teldelix.wechat.unionid", "wx-union-tao");
        System.setProperty("teldelix.wechat.nickname", "Tao");
        click(openLogin(), R.id.wx_login);
        Activity bind = runner.waitFor(BindMobileActivity.class, 4000);
        assertNotNull(bind);
        JsonObject tao = runner.server.user(prefs().getString("memberCode", ""));
        assertEquals("wx-union-tao", tao.get("unionid").getAsString());
        assertEquals("Tao", tao.get("nickName").getAsString());
        assertFalse(prefs().getBoolean("is_binding", true));

        type(bind, R.id.bind_mobile_edit, "13900000009");
        click(bind, R.id.contacts_bind);
        VerifyActivity verify = waitForCode(VerifyActivity.class, "13900000009");
        typeCode(verify, runner.server.smsCode("13900000009"));
        click(verify, R.id.verify_next);
        assertNotNull(runner.waitFor(MainActivity.class, 4000));
        assertEquals("13900000009", tao.get("mobile").getAsString());
        assertTrue(prefs().getBoolean("is_binding", false));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void phoneLoginOpensMainScreen() {
        Activity account = openAccountLogin();
        Activity login = runner.started.get(0).get();
        type(account, R.id.login_account_account, "13800000001");
        type(account, R.id.login_account_password, "dance123");
        click(account, R.id.login_account_btn);
        assertNotNull(runner.waitFor(MainActivity.class, 4000));
        assertEquals(runner.server.user("M1001").get("token").getAsString(), prefs().getString("token", ""));
        assertEquals("13800000001", prefs().getString("mobile_num", ""));
        assertEquals(CryptoUtils.encode("dance123"), prefs().getString("password", "")); // never the password itself
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerWithSmsCodeCreatesAccount() {
        Activity register = fromAccountLogin(R.id.login_btn_register, RegisterActivity.class);
        assertFalse(register.findViewById(R.id.next_btn).isShown()); // new password's button
        type(register, R.id.account_edit, "13900000007");
        type(register, R.id.password_edit, "newdance1");
        click(register, R.id.register_btn);
        VerifyActivity verify = waitForCode(VerifyActivity.class, "13900000007");
        assertEquals("0007", ((TextView) verify.findViewById(R.id.moile_num)).getText().toString());
        typeCode(verify, runner.server.smsCode("13900000007"));
        click(verify, R.id.verify_next);
        assertNotNull(runner.waitFor(AccountLoginActivity.class, 4000));
        assertTrue(register.isFinishing());
        assertEquals(runner.app.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        assertEquals(CryptoUtils.encode("newdance1"), runner.server.userByMobile("13900000007").get("password").getAsString());
    }

    @Test
    public void newPasswordWithSmsCodeReplacesPassword() {
        Activity reset = fromAccountLogin(R.id.login_forgot_pwd, SetNewPwdActivity.class);
        assertFalse(reset.findViewById(R.id.register_btn).isShown()); // register's button
        type(reset, R.id.account_edit, "13800000002");
        type(reset, R.id.password_edit, "newmove1");
        click(reset, R.id.next_btn);
        VerifyActivity verify = waitForCode(VerifyActivity.class, "13800000002");
        typeCode(verify, runner.server.smsCode("13800000002"));
        click(verify, R.id.verify_next);
        assertNotNull(runner.waitFor(AccountLoginActivity.class, 4000));
        assertEquals(runner.app.getString(R.string.reset_password_success), ShadowToast.getTextOfLatestToast());
        assertEquals(CryptoUtils.encode("newmove1"), runner.server.user("M1002").get("password").getAsString());
    }

    // ---- error paths

    @Test
    public void phoneLoginChecksInputAndShowsRefusal() {
        Activity account = openAccountLogin();
        click(account, R.id.login_account_btn);
        assertEquals(runner.app.getString(R.string.login_no_input), ShadowToast.getTextOfLatestToast());
        type(account, R.id.login_account_account, "12345");
        type(account, R.id.login_account_password, "dance123");
        click(account, R.id.login_account_btn);
        assertEquals(runner.app.getString(R.string.verify_error_mobile), ShadowToast.getTextOfLatestToast());
        type(account, R.id.login_account_account, "13800000001");
        type(account, R.id.login_account_password, "wrong1");
        click(account, R.id.login_account_btn);
        runner.run(1500);
        assertEquals("wrong phone number or password", ShadowToast.getTextOfLatestToast());
        assertTrue(runner.current() instanceof AccountLoginActivity);
        assertFalse(runner.server.user("M1001").has("token"));
    }

    @Test
    public void registerChecksAgreementPasswordAndRegisteredNumber() {
        Activity register = fromAccountLogin(R.id.login_btn_register, RegisterActivity.class);
        type(register, R.id.account_edit, "13800000001");
        type(register, R.id.password_edit, "abc");
        click(register, R.id.read_agree); // unticks the agreement
        click(register, R.id.register_btn);
        assertEquals(runner.app.getString(R.string.read_agree_service_privacy), ShadowToast.getTextOfLatestToast());
        click(register, R.id.read_agree);
        click(register, R.id.register_btn);
        assertEquals(runner.app.getString(R.string.password_not_length_complex), ShadowToast.getTextOfLatestToast());
        type(register, R.id.password_edit, "dance456");
        click(register, R.id.register_btn);
        runner.run(1500);
        assertTrue(newest(VerifyActivity.class).isFinishing()); // the server refuses: Verify closes
        assertTrue(runner.current() instanceof RegisterActivity);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("已注册"));
        assertNull(runner.server.smsCode("13800000001"));
    }

    @Test
    public void newPasswordChecksNumberAndRefusesWrongCode() {
        Activity reset = fromAccountLogin(R.id.login_forgot_pwd, SetNewPwdActivity.class);
        type(reset, R.id.account_edit, "2380000000");
        type(reset, R.id.password_edit, "newmove1");
        click(reset, R.id.next_btn);
        assertEquals(runner.app.getString(R.string.verify_error_mobile), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.account_edit, "13800000002");
        click(reset, R.id.next_btn);
        VerifyActivity verify = waitForCode(VerifyActivity.class, "13800000002");
        String code = runner.server.smsCode("13800000002");
        typeCode(verify, code.equals("000000") ? "111111" : "000000");
        click(verify, R.id.verify_next);
        runner.run(1500);
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
        assertTrue(runner.current() instanceof VerifyActivity);
        assertEquals(CryptoUtils.encode("move456"), runner.server.user("M1002").get("password").getAsString());
    }

    @Test
    public void wechatLoginWithoutWechatAndBindingATakenNumberAreRefused() {
        System.setProperty("teldelix.wechat.installed", "false");
        Activity login = openLogin();
        click(login, R.id.wx_login);
        assertEquals(runner.app.getString(R.string.app_no_wechat),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(runner.current() instanceof LoginActivity);

        System.setProperty("teldelix.wechat.installed", "true");
        click(login, R.id.wx_login);
        Activity bind = runner.waitFor(BindMobileActivity.class, 4000);
        type(bind, R.id.bind_mobile_edit, "1380000");
        click(bind, R.id.contacts_bind);
        assertEquals(runner.app.getString(R.string.verify_error_mobile), ShadowToast.getTextOfLatestToast());
        type(bind, R.id.bind_mobile_edit, "13800000002");
        click(bind, R.id.contacts_bind);
        runner.run(1500);
        assertTrue(newest(VerifyActivity.class).isFinishing()); // the server refuses: Verify closes
        assertTrue(runner.current() instanceof BindMobileActivity);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("已绑定"));
        assertFalse(runner.server.user(prefs().getString("memberCode", "")).has("mobile"));
    }

    // ---- helpers

    private Activity openLogin() {
        return runner.open(new Intent(runner.app, LoginActivity.class));
    }

    private Activity openAccountLogin() {
        click(openLogin(), R.id.account_login);
        return runner.waitFor(AccountLoginActivity.class, 2000);
    }

    /** Login screen, then phone login, then the screen that one of its links opens. */
    private Activity fromAccountLogin(int viewId, Class<? extends Activity> next) {
        click(openAccountLogin(), viewId);
        return runner.waitFor(next, 2000);
    }

    /** Waits for the screen and for the SMS code that its request makes the server send. */
    private <T extends Activity> T waitForCode(Class<T> type, String phone) {
        T screen = runner.waitFor(type, 2000);
        for (int i = 0; i < 40 && runner.server.smsCode(phone) == null; i++) runner.run(100);
        assertNotNull("no SMS code for " + phone, runner.server.smsCode(phone));
        return screen;
    }

    /** The newest screen of a type that the app opened. */
    private Activity newest(Class<? extends Activity> type) {
        for (int i = runner.started.size() - 1; i >= 0; i--) {
            if (type.isInstance(runner.started.get(i).get())) return runner.started.get(i).get();
        }
        throw new AssertionError(type.getSimpleName() + " never opened");
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        runner.run(200);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void typeCode(Activity verify, String code) {
        VerifyCodeView view = verify.findViewById(R.id.verify_code);
        ((EditText) view.getChildAt(1)).setText(code);
    }

    private SharedPreferences prefs() {
        return runner.app.getSharedPreferences("App", Context.MODE_PRIVATE);
    }
}
