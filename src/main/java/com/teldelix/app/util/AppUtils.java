/*
 * Static helpers used across the app: request signing, drawable and view helpers, keyboard checks,
 * opening system or vendor permission screens, reading the version name and ending the app's
 * processes. Most helpers reach resources, the package name and activity launching through the
 * single application Context in appContext instead of a caller's Context. Both signing methods
 * build a string from the map's values plus the suffix from getSignSuffix and pass it to
 * CryptoUtils.encrypt. loadUrlBitmapAsync runs BitmapUtils.cropToRatio and then
 * BitmapUtils.compressToLimit on a worker thread and reports back through a Handler message.
 */
package com.teldelix.app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.teldelix.app.MyApplication;
import com.teldelix.app.R;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AppUtils {

    /**
     * Set once when the class is first loaded, so MyApplication.getInstance() must already return
     * the running instance by the time any member here is touched.
     */
    public static Context appContext = MyApplication.getInstance().getApplicationContext();

    /**
     * 为参数签名，typemap 的 value 必须是 String 类型
     */
    public static String signStringParams(Map<String, String> paramsMap) {

        // Only the values take part and keys are ignored, so two maps with the same values under
        // different keys sign identically; duplicate values each appear.
        List<String> values = new ArrayList<>();
        for (String v : paramsMap.values()) {
            values.add(v);
        }

        // Sorted by String natural (lexicographic) order, so the result does not depend on the
        // map's iteration order. Example: values "2" and "10" sort to "10", "2" and concatenate to
        // "102".
        Collections.sort(values);

        StringBuffer sb = new StringBuffer();
        for (int i=0; i<values.size(); i++) {
            sb.append(values.get(i));
        }

        // Even for an empty map the signed text is never empty: it is at least the literal appKey
        // followed by getSignSuffix().
        sb.append("appKey").append(getSignSuffix());
        return CryptoUtils.encrypt(sb.toString());
    }

    /**
     * 为参数签名，map 的 value 可以是任意对象，不排序
     */
    public static String signObjectParams(Map<String, Object> paramsMap) {

        // Values are taken in the map's own iteration order and not sorted, so the same entries
        // iterated in another order give a different signature; a map with a defined order is
        // needed when the result must be reproducible.
        List<Object> values = new ArrayList<>();
        for (Object o : paramsMap.values()) {
            values.add(o);
        }

        StringBuffer sb = new StringBuffer();
        for (int i=0; i<values.size(); i++) {
            // StringBuffer.append(Object) writes each value's toString(), and a null value as the
            // text null.
            sb.append(values.get(i));
        }

        sb.append("appKey").append(getSignSuffix());
        return CryptoUtils.encrypt(sb.toString());
    }

    public static String getAppName() {
        return appContext.getResources().getString(R.string.login_app_name);
    }

    /**
     * Joins key part A, key part B and the app-name string resource in that order; both signing
     * methods append this after the appKey literal, so changing any of the three changes every
     * signature.
     */
    public static String getSignSuffix() {
        return new StringBuffer().append(getKeyPartA()).append(getKeyPartB()).append(getAppName()).toString();
    }

    public static String getKeyPartA() {
        return "YOUR_KEY_PART_A";
    }

    public static String getKeyPartB() {
        return "YOUR_KEY_PART_B";
    }

    /**
     * 判断对像是否为空
     */
    public static boolean isListEmpty(List l) {
        // Null counts as empty, so callers can skip their own null check.
        if (l == null || l.size() <= 0) {
            return true;
        }
        return false;
    }


    /**
     * Starts a new thread per call and returns at once. On success the handler receives one
     * message with what set to 10 and obj holding the compressed byte[]; an exception is only
     * logged and no message is sent.
     */
    public static void loadUrlBitmapAsync(final String url, final Handler handler) {

        (new Thread(() -> {

            Bitmap bitmap = null;
            try {
                URL imgUrl = new URL(url);
                bitmap = BitmapFactory.decodeStream(imgUrl.openStream());
                // Centre-crops to a 5:4 width-to-height ratio; the full-size original is recycled
                // right after, so only the cropped copy stays in memory.
                Bitmap cropped = BitmapUtils.cropToRatio(bitmap, 5F, 4F);
                bitmap.recycle();
                Message msg = handler.obtainMessage();
                msg.what = 10;

                // Encodes the crop toward a 32768-byte limit; a byte array, not a Bitmap, is what
                // reaches the handler's thread.
                msg.obj = BitmapUtils.compressToLimit(cropped, 32768);
                handler.sendMessage(msg);
            } catch (Exception e) {
                LogUtils.logException(e);
            } finally {
                // Covers the paths where an exception came before the recycle call above; the
                // isRecycled check avoids recycling twice after success.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        })).start();

    }

    /**
     * Creates drawable with specified state.
     *
     * @param defaultDrawable normal state drawable
     * @param activeDrawable  active state drawable
     * @return selector drawable
     */
    public static Drawable createStateDrawable(Drawable defaultDrawable, Drawable activeDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, so selected, focused and
        // pressed all show activeDrawable, and the empty state set must stay last because it
        // matches every state.
        stateListDrawable.addState(new int[] {android.R.attr.state_selected}, activeDrawable);
        stateListDrawable.addState(new int[] {android.R.attr.state_focused}, activeDrawable);
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, activeDrawable);
        stateListDrawable.addState(new int[] {}, defaultDrawable);
        return stateListDrawable;
    }

    /**
     * Creates rounded drawable with specified attributes.
     *
     * @param radius      radius in dp
     * @param color       fill or stroke color
     * @param filled      fill with color; otherwise transparent fill with a stroke
     * @param strokeWidth stroke width
     * @return rounded drawable
     */
    public static GradientDrawable createRoundedStrokeDrawable(int radius, int color,
                                                               boolean filled, int strokeWidth) {
        // Only the radius is converted from dp; strokeWidth goes to setStroke as raw pixels.
        radius = dpToPx(radius);
        // Eight values are the x and y radii of the four corners, all equal here.
        float[] radii = new float[] {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        // Filled gives a solid colour with a zero-width stroke; not filled gives a fully
        // transparent fill with a strokeWidth outline in the given colour.
        drawable.setColor(filled ? color : 0x00000000);
        drawable.setStroke(filled ? 0 : strokeWidth, color);
        return drawable;
    }

    public static GradientDrawable createRoundedDrawable(int radius, int color) {
        radius = dpToPx(radius);
        // Corner order is top-left, top-right, bottom-right, bottom-left, so only the two top
        // corners are rounded and the bottom edge stays square.
        float[] radii = new float[] {radius, radius, radius, radius, 0f, 0f, 0f, 0f};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        drawable.setColor(color);
        drawable.setStroke(0, color);
        return drawable;
    }

    /**
     * Converts dp value to pixels.
     *
     * @param dpValue dp value
     * @return pixels
     */
    public static int dpToPx(float dpValue) {
        final float scale = appContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: with
        // density 2.75, 10dp gives 27.5 + 0.5 = 28 and 16dp gives 44.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void showView(View view) {
        // A null view and an already visible view are both no-ops.
        if (view != null && (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE)) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        // Only a VISIBLE view changes, to GONE; an INVISIBLE view stays INVISIBLE.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Treats the keyboard as shown when the visible frame's bottom plus the navigation bar height
     * is below two thirds of the decor view height. With a 2400 px decor view the threshold is
     * 1600, so a frame ending at 1400 with no navigation bar returns true. Before layout the
     * height is 0 and the result is false.
     */
    public static boolean isKeyboardVisible(Activity activity) {
        int h = activity.getWindow().getDecorView().getHeight();

        Rect r = new Rect();//in screen pixels
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        return (h * 2/3) > (r.bottom + getNavigationBarHeight(activity));
    }

    // 获取 NavigationBar 高度
    @TargetApi(17)
    private static int getNavigationBarHeight(Activity activity) {
        // Reads the usable height first, then overwrites the same metrics object with the real
        // display size; swapping the two calls would make both readings equal. getRealMetrics
        // needs API 17, hence the annotation.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // Any gap between real and usable height is taken as the navigation bar; no gap returns 0.
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    /**
     * Returns true only for a non-null EditText when the event point falls outside its bounds; any
     * other view returns false.
     */
    public static boolean isTouchOutsideEditText(View view, MotionEvent event) {

        if (view != null && (view instanceof EditText)) {
            // getLocationInWindow gives window coordinates while the test below uses event.getX()
            // and getY(), so the event must be in the same window space for the comparison to
            // hold.
            int[] coordinates = { 0, 0 };
            //or get scrcoords by event.getRawX() and event.getRawY()
            view.getLocationInWindow(coordinates);
            int left = coordinates[0];
            int top = coordinates[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // Comparisons are strict, so a touch exactly on an edge counts as outside.
            if (event.getX() > left && event.getX() < right) {
                if (event.getY() > top && event.getY() < bottom) {
                    // the touch is inside the editText
                    return false;
                } else {
                    // the touch is outside the editText vertically
                    return true;
                }
            } else {
                // the touch is outside the editText horizontally
                return true;
            }
        }
        return false;
    }

    /**
     * view must be non-null because its window token is read. The result is what
     * hideSoftInputFromWindow reports, or false when the input method service is unavailable.
     */
    public static Boolean hideKeyboard(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            return inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            return false;
        }
    }

    public static Intent createAppSettingsIntent() {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is needed because the permission helpers below start this intent
        // from the application Context rather than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final int apiLevel = Build.VERSION.SDK_INT;
        // API 9 and above open the system app-details screen for this package; older versions
        // address the legacy settings activity by class name and pass the package as an extra.
        if (apiLevel >= 9) { // 2.3 and above
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", appContext.getPackageName(), null));
        } else { // below 2.3
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", appContext.getPackageName());
        }
        return intent;
    }


    /**
     * Tries a vendor-specific permission screen and falls back to the standard app settings intent
     * if starting it throws, for example when that component is absent; an exception from the
     * fallback itself reaches the caller.
     */
    public static void openHuaweiPermissionManager() {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            appContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            appContext.startActivity(createAppSettingsIntent());
        }
    }

    public static void openMeizuPermissionManager() {
        try {
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The package extra is a fixed string here, whereas the other helpers use
            // appContext.getPackageName().
            intent.putExtra("packageName", "com.teldelix.app");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            appContext.startActivity(createAppSettingsIntent());
        }
    }

    /**
     * Tries two vendor permission editor activities in turn, then the standard app settings
     * screen; each step runs only if the previous startActivity threw.
     */
    public static void openMiuiPermissionEditor() {
        try {
            Intent permissionsIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            permissionsIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            permissionsIntent.putExtra("extra_pkgname", appContext.getPackageName());
            permissionsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(permissionsIntent);
        }
        catch (Exception e) {
            try {
                Intent appPermissionsIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                appPermissionsIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                appPermissionsIntent.putExtra("extra_pkgname", appContext.getPackageName());
                appContext.startActivity(appPermissionsIntent);
            }
            catch (Exception e2) {
                appContext.startActivity(createAppSettingsIntent());
            }
        }
    }

    /**
     * Returns null when the package lookup fails, so callers must handle a null version name.
     */
    public static String getVersionName() {
        PackageManager packageManager = appContext.getPackageManager();
        String versionName = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    appContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.logException(e);
        }
        return versionName;
    }

    /**
     * Kills every other process the activity manager reports first and its own process last, so
     * the loop completes before the calling process ends.
     */
    public static void killAllProcesses(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            if (process.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(process.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
