package com.teldelix.app.mine;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.next.easynavigation.view.EasyNavigationBar;
import com.teldelix.app.fragment.mine.MineFragment;
import com.teldelix.app.ui.main.MainActivity;
import com.teldelix.server.AppRunner;

import org.junit.After;
import org.junit.Before;

/** Shared steps of the Mine tests: sign in as a saved phone and reach the Mine tab. Not a test. */
public abstract class MineScreens {

    /**
     * A new runner for each test, stopped after it, so no server state carries over.
     */
    protected AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Starts signed in as Lina (M1001), taps the fifth tab and returns the Mine screen. */
    protected MineFragment openMine() {
        // The tab bar is found in the view tree, and its fifth entry (index 4) is Mine.
        MainActivity main = runner.signIn();
        tabs(main.getWindow().getDecorView()).getChildAt(4).performClick();
        runner.run(1500);
        // Mine is looked up among the main screen's fragments once the tab has loaded.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("the Mine tab shows no MineFragment");
    }

    /** Opens an activity with the Intent its caller builds, and lets it load. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClass(runner.app, type);
        T a = type.cast(runner.open(intent));
        runner.run(1500);
        return a;
    }

    /** Clicks a view, then lets the looper run (ButterKnife drops a second click until it has). */
    protected void click(View v) {
        v.performClick();
        runner.run(600);
    }

    /**
     * All texts under a view, joined with "|", for contains checks.
     */
    protected String shown(View v) {
        return String.join("|", AppRunner.texts(v));
    }

    /**
     * Depth-first search for the navigation bar; null if none is found below this view.
     */
    private static ViewGroup tabs(View v) {
        if (v instanceof EasyNavigationBar) return row((ViewGroup) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewGroup found = tabs(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ViewGroup row(ViewGroup g) {
        // The tab row is the group with exactly five children whose fifth is a FrameLayout.
        if (g.getChildCount() == 5 && g.getChildAt(4) instanceof FrameLayout) return g;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof ViewGroup) {
                ViewGroup found = row((ViewGroup) g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A child fragment of the Mine screen, by type (its works tabs). */
    protected static <F extends Fragment> F tab(MineFragment mine, Class<F> type) {
        for (Fragment f : mine.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Hands the result of the newest started activity of a type back to the activity that started
     * it for a result (Robolectric does not pass results back by itself).
     */
    protected void returnResult(Activity caller, Class<? extends Activity> type) {
        // Fails if the caller started nothing for a result.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = org.robolectric.Shadows.shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("nothing was started for a result", request);
        Activity done = null;
        // The last match wins, so the newest started activity of that type is used.
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : runner.started) {
            if (type.isInstance(c.get())) done = c.get();
        }
        assertNotNull(done);
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(done);
        org.robolectric.Shadows.shadowOf(caller).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        runner.run(500);
    }

    /** The text of the newest toast, plain or custom. */
    protected static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        // An empty string, not null, when no toast has been shown.
        if (t == null) return "";
        String plain = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        // A custom toast has no plain text, so the texts of its view are used.
        return plain != null && !plain.isEmpty() ? plain : String.join("|", AppRunner.texts(t.getView()));
    }

    protected static FragmentActivity host(Fragment f) {
        return f.requireActivity();
    }
}
