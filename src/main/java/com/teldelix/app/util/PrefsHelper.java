/*
 * Wraps the app's private SharedPreferences file "App" with typed getters and committing setters,
 * plus a comma-joined search history list. Each call looks the file up again through appContext,
 * which is resolved once when the class loads, so the application instance must exist before first
 * use. Writes use commit, which saves synchronously and returns whether the write succeeded.
 */
package com.teldelix.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.teldelix.app.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrefsHelper {
    public static Context appContext = MyApplication.getInstance().getApplicationContext();

    public static String getStringOrDefault(String key, String defValue) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("App",
                Context.MODE_PRIVATE);
        // If key holds a value of another type, SharedPreferences throws ClassCastException rather
        // than returning defValue.
        return sharedPreferences.getString(key, defValue);
    }

    public static boolean putString(String key, String value) {

        SharedPreferences sharedPreferences = appContext.getSharedPreferences("App",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static String getStringOrNull(String key) {
        return getStringOrDefault(key, null);
    }

    /**
     * Returns "", not null, when the key is absent, so callers can compare the value directly.
     */
    public static String getString(String key) {
        return getStringOrDefault(key, "");
    }

    /**
     * 添加搜索历史
     *
     * @param keywords 搜索关键字
     */
    public static void addSearchHistory(String keywords) {
        // Moves keywords to the front of the stored history, first removing its earlier copy, and
        // drops the last entry once more than eight remain. Entries are saved comma-joined with a
        // trailing comma, so a comma inside a keyword reads back as separate entries. Example:
        // with eight entries stored, a new keyword makes nine and the oldest is cut.
        int length = 8;
        List<String> nSearchYMD = new ArrayList<String>();
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("App", Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(keywords))
            return;
        String searchhistory = sharedPreferences.getString("search_History", "");
        // Splitting an empty stored value yields one empty string rather than an empty array.
        String[] strArray = searchhistory.split(",");
        nSearchYMD.addAll(Arrays.asList(strArray));
        SharedPreferences.Editor ed;
        ed = sharedPreferences.edit();
        if (nSearchYMD.size() > 0) {
            for (int i = 0; i < nSearchYMD.size(); i++) {
                // Only the first match is removed, and then the loop stops.
                if (keywords.equals(nSearchYMD.get(i))) {
                    nSearchYMD.remove(i);
                    break;
                }
            }
            nSearchYMD.add(0, keywords);
            if (nSearchYMD.size() > length) {
                nSearchYMD.remove(nSearchYMD.size() - 1);
            }
            StringBuffer yearList = new StringBuffer();
            for (int i = 0; i < nSearchYMD.size(); i++) {
                yearList.append(nSearchYMD.get(i) + ",");
            }
            ed.putString("search_History", yearList.toString());
            ed.commit();
        } else {
            ed.putString("search_History", keywords + ",");
            ed.commit();
        }
    }

    /**
     * 清理搜索历史
     */
    public static void clearSearchHistory() {
        // This stores an empty string rather than removing the key; getSearchHistory reads both
        // the same way.
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("App", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putString("search_History", "");
        ed.commit();
    }

    /**
     * 获取搜搜历史记录
     *
     * @return list
     */
    public static List<String> getSearchHistory() {
        List<String> nSearchYMD = new ArrayList<String>();
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("App", Context.MODE_PRIVATE);
        String searchhistory;
        searchhistory = sharedPreferences.getString("search_History", "");
        String[] strArray = searchhistory.split(",");
        nSearchYMD.addAll(Arrays.asList(strArray));
        // An empty stored value splits into one blank element, which is cleared here so callers
        // get an empty list.
        if (nSearchYMD.size() == 1 && nSearchYMD.get(0).equals("")) {
            nSearchYMD.clear();
        }
        return nSearchYMD;
    }

    public static boolean getBooleanOrFalse(String key) {
        // A missing key reads as false.
        return getBooleanOrDefault(key, false);
    }

    public static boolean getBooleanOrDefault(String key, boolean defValue) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("App",
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static boolean putBoolean(String key, boolean value) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("App",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static long getLongOrDefault(String key, long defValue) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("App",
                Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, defValue);
    }

    public static boolean putLong(String key, long value) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("App",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

}
