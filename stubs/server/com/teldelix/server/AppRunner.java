/*
 * Runs the app the way a phone starts it, inside Robolectric (the host here): the server
 * replacement on loopback, the app pointed at it through the "teldelix.api.url" setting, then
 * the launcher activity of the manifest. It runs the main looper as time passes, follows the
 * activities that the screens start, and can write each screen as a PNG and print its texts.
 * The start (AppStart) and the tests use it.
 */
package com.teldelix.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.main.MainActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.CryptoUtils;
import com.teldelix.app.util.PrefsHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class AppRunner {

    public static final String DATA = "stubs/server/data.json";

    public final StubServer server;
    public final Application app;
    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppRunner() throws IOException {
        server = new StubServer(DATA);
        System.setProperty("teldelix.api.url", server.start(0));
        ApiClient.instance = null; // a fresh client reads the setting
        app = RuntimeEnvironment.getApplication();
        // Robolectric makes a new Application for each test in one process: point the app's
        // process-wide contexts at this test's one.
        AppUtils.appContext = app;
        PrefsHelper.appContext = app;
        server.setSignSuffix(AppUtils.getSignSuffix());
        // ButterKnife's click debounce is a process-wide flag that a posted task turns back on;
        // a test that ended right after a click leaves it off: turn it on for this one.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stops the server. A phone creates the Application once per process; Robolectric creates it
     * for every test in one process, so the process-wide EventBus and ApiClient are dropped here
     * for the next test's Application to set up again.
     */
    public void stop() {
        server.stop();
        ApiClient.instance = null;
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps a login on the "phone", as the app saves it (SharedPreferences "App"). */
    public AppRunner savedLogin(String mobile, String password) {
        app.getSharedPreferences("App", Context.MODE_PRIVATE).edit()
                .putString("mobile_num", mobile).putString("password", CryptoUtils.encode(password)).commit();
        return this;
    }

    /** Signs in as Lina (M1001), whose login the phone keeps, and shows the main screen. */
    public MainActivity signIn() {
        savedLogin("13800000001", "dance123").launch();
        MainActivity main = waitFor(MainActivity.class, 5000);
        if (main == null) throw new AssertionError("the saved login did not reach the main screen");
        return main;
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    /** Creates, starts and shows the activity that an intent names. */
    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The newest activity that is not finishing. */
    public Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /**
     * Lets time pass: the main looper runs its clock forward in small steps while the
     * network threads work in real time; activities that the app starts are opened.
     */
    public void run(long millis) {
        long step = 50;
        for (long t = 0; t < millis; t += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // Another app's screen (WeChat's, for a share) is not on this phone: only the app's own open.
                if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) deliver(next);
            }
        }
    }

    /**
     * Hands an intent that the app started to its activity, with the flags Android reads:
     * CLEAR_TOP finishes the screens above the newest open one of that class, SINGLE_TOP gives the
     * intent to that one (onNewIntent) instead of a new one; otherwise a new one opens.
     */
    void deliver(Intent next) {
        boolean clearTop = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean singleTop = (next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        int at = -1;
        for (int i = started.size() - 1; i >= 0 && (clearTop || singleTop); i--) {
            Activity a = started.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) continue;
            if (a.getClass().getName().equals(next.getComponent().getClassName())) at = i;
            if (at >= 0 || !clearTop) break;
        }
        if (at < 0) {
            open(next);
            return;
        }
        for (int i = at + 1; i < started.size(); i++) started.get(i).get().finish();
        if (singleTop) {
            started.get(at).newIntent(next);
        } else {
            started.get(at).get().finish();
            open(next);
        }
    }

    /** Runs until an activity of the given type is in front, or the time is up. */
    public <T extends Activity> T waitFor(Class<T> type, long millis) {
        for (long t = 0; t < millis; t += 100) {
            Activity a = current();
            if (type.isInstance(a)) return type.cast(a);
            run(100);
        }
        Activity a = current();
        return type.isInstance(a) ? type.cast(a) : null;
    }

    /** The texts of the visible TextViews of a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The shown TextView of a view tree that reads this text, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = text(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Clicks the view or the nearest clickable view that holds it. */
    public static void click(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** Whether the image that Glide was last asked to show in a view came and is shown (not its placeholder or error image). */
    public static boolean imageShown(ImageView view) {
        com.bumptech.glide.request.Request request = new DrawableImageViewTarget(view).getRequest();
        return request != null && request.isComplete();
    }

    /** Whether a view is shown, has a size and lies wholly inside its window. */
    public static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight();
    }

    /** Draws an activity's window into a PNG. */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(1, root.getWidth());
        int h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
