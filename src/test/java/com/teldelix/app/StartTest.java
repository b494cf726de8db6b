package com.teldelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.next.easynavigation.view.EasyNavigationBar;
import com.tencent.bugly.beta.ui.BetaActivity;

import com.teldelix.app.ui.login.LoginActivity;
import com.teldelix.app.ui.main.MainActivity;
import com.teldelix.app.ui.setting.AboutShowmeActivity;
import com.teldelix.app.ui.setting.SettingActivity;
import com.teldelix.app.ui.splash.SplashActivity;
import com.teldelix.server.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start's paths: splash, then login or the main screen, as the server answers. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        // System properties last for the whole JVM. They are cleared so that later tests are not
        // offered the upgrade set in the upgrade test.
        for (String key : new String[]{"versionCode", "versionName", "notes", "apkUrl"}) {
            System.clearProperty("teldelix.upgrade." + key);
        }
        runner.stop();
    }

    @Test
    public void withoutSavedLoginSplashLeadsToLogin() {
        assertTrue(runner.launch() instanceof SplashActivity);
        assertNotNull(runner.waitFor(LoginActivity.class, 4000));
    }

    @Test
    public void savedLoginThatServerAcceptsOpensMainScreen() {
        runner.savedLogin("13800000001", "dance123").launch();
        assertNotNull(runner.waitFor(MainActivity.class, 4000));
        // The token the app saved after the automatic login must be the one the server holds for
        // M1001, the owner of this saved login.
        String token = runner.app.getSharedPreferences("App", Context.MODE_PRIVATE).getString("token", "");
        assertEquals(runner.server.user("M1001").get("token").getAsString(), token);
    }

    @Test
    public void savedPasswordThatServerRefusesOpensLogin() {
        runner.savedLogin("13800000001", "wrong").launch();
        assertNotNull(runner.waitFor(LoginActivity.class, 4000));
        // waitFor only shows Login was started; this checks that Login is also in front.
        assertTrue(runner.current() instanceof LoginActivity);
    }

    @Test
    public void savedLoginWithServerUnreachableOpensLogin() {
        // The server is stopped before launch, so the automatic login request cannot reach it.
        runner.server.stop();
        runner.savedLogin("13800000001", "dance123").launch();
        assertNotNull(runner.waitFor(LoginActivity.class, 4000));
    }

    private void assertUpgradeDialog(BetaActivity dialog) {
        assertNotNull(dialog);
        String shown = AppRunner.texts(dialog.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("1.1.0") && shown.contains("Charts load faster")
                && shown.contains(runner.app.getString(R.string.update_immediately)));
    }

    @Test
    public void upgradeThatTheSettingOffersShowsTheAppsDialogAtStartAndAfterAboutsCheck() {
        // The properties are set before launch so the start's upgrade check sees a newer version.
        // The APK URL points at the test server.
        System.setProperty("teldelix.upgrade.versionCode", "2");
        System.setProperty("teldelix.upgrade.versionName", "1.1.0");
        System.setProperty("teldelix.upgrade.notes", "Charts load faster");
        System.setProperty("teldelix.upgrade.apkUrl", runner.server.url() + "/apk/teldelix-1.1.0.apk");
        runner.savedLogin("13800000001", "dance123").launch();
        BetaActivity dialog = runner.waitFor(BetaActivity.class, 5000);
        assertUpgradeDialog(dialog);
        // Cancelling the dialog leaves the main screen in front.
        dialog.getWindow().getDecorView().findViewWithTag("beta_cancel_button").performClick();
        runner.run(200);
        MainActivity main = (MainActivity) runner.current();

        ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).selectTab(4); // the Mine tab
        // Gives the Mine tab time to load before its setting entry is clicked.
        runner.run(1500);
        main.findViewById(R.id.mine_setting).performClick();
        SettingActivity setting = runner.waitFor(SettingActivity.class, 3000);
        setting.findViewById(R.id.about_showme).performClick();
        AboutShowmeActivity about = runner.waitFor(AboutShowmeActivity.class, 3000);
        about.findViewById(R.id.tv_check_version).performClick();
        runner.run(500);
        // The app lets the dialog show over Login and Main only: it comes once back on the main screen.
        assertSame(about, runner.current());
        // Back twice: About and Settings close, and the main screen is in front again.
        for (ActivityController<? extends Activity> c : runner.started) {
            if (c.get() == about || c.get() == setting) {
                c.get().finish();
                // finish alone does not move the activities through their lifecycle here, so their
                // controllers drive them to destroyed.
                c.pause().stop().destroy();
            }
        }
        for (ActivityController<? extends Activity> c : runner.started) {
            // Pausing and resuming the main screen is what returning to it does; the dialog is
            // expected to show on that resume.
            if (c.get() == main) c.pause().resume();
        }
        assertUpgradeDialog(runner.waitFor(BetaActivity.class, 2000));
    }
}
