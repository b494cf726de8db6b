package com.teldelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.teldelix.app.ui.login.LoginActivity;
import com.teldelix.app.ui.main.MainActivity;
import com.teldelix.app.ui.splash.SplashActivity;
import com.teldelix.server.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        String token = runner.app.getSharedPreferences("App", Context.MODE_PRIVATE).getString("token", "");
        assertEquals(runner.server.user("M1001").get("token").getAsString(), token);
    }

    @Test
    public void savedPasswordThatServerRefusesOpensLogin() {
        runner.savedLogin("13800000001", "wrong").launch();
        assertNotNull(runner.waitFor(LoginActivity.class, 4000));
        assertTrue(runner.current() instanceof LoginActivity);
    }
}
