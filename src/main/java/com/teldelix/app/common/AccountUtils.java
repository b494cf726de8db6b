package com.teldelix.app.common;

import android.text.TextUtils;

import cn.qqtheme.framework.entity.Province;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelix.app.model.UserInfoBean;
import com.teldelix.app.ui.comment.emoticon.CommentItem;
import com.teldelix.app.util.FileUtils2;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;

import java.util.ArrayList;

/**
 * The signed-in account's state and the app data kept beside it: the member's profile (saved as
 * JSON), the located city and position, the login credentials' presence, the per-session consent to
 * play over mobile data, and the emoji and province lists read from assets.
 */
public class AccountUtils {

    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_CITY_CODE = "city_code";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";

    /** Asset holding the emoji table: {"emoji": {"mipmapName": "[text]", ...}}. */
    private static final String EMOJI_ASSET = "emoji.json";
    private static final String EMOJI_PROPERTY = "emoji";
    /** Asset holding the province/city/county tree in the address picker's format. */
    private static final String PROVINCES_ASSET = "city.json";

    private static final Gson GSON = new Gson();

    /** Consent to play over mobile data for this run of the app only; not saved. */
    private static boolean wifiPlayAllowed = false;

    private static ArrayList<CommentItem> emojiList;
    private static ArrayList<Province> provinces;

    private AccountUtils() {
    }

    // ---------------------------------------------------------------- profile

    /** Saves the member's profile, replacing the one saved before. */
    public static void saveUserInfo(UserInfoBean userInfo) {
        // null is saved as "", which getUserInfo reads back as an empty bean.
        PrefsHelper.putString(KEY_USER_INFO, userInfo == null ? "" : GSON.toJson(userInfo));
    }

    /**
     * The saved profile; an empty bean (all fields unset) when none is saved or it cannot be read,
     * so callers can read its fields without a null check.
     */
    public static UserInfoBean getUserInfo() {
        String json = PrefsHelper.getStringOrDefault(KEY_USER_INFO, "");
        // Empty text, JSON that fails to parse, and JSON "null" (which fromJson returns as null)
        // all end in a fresh bean.
        if (!TextUtils.isEmpty(json)) {
            try {
                UserInfoBean user = GSON.fromJson(json, UserInfoBean.class);
                if (user != null) {
                    return user;
                }
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        return new UserInfoBean();
    }

    /**
     * Same as getUserInfo.
     */
    public static UserInfoBean getUser() {
        return getUserInfo();
    }

    /** True when a member code and a token are saved, i.e. a login has succeeded. */
    public static boolean isLoggedIn() {
        // Both keys must be non-empty. This class never writes them; saveUserInfo does not set
        // them.
        return !TextUtils.isEmpty(PrefsHelper.getStringOrNull("memberCode"))
                && !TextUtils.isEmpty(PrefsHelper.getStringOrNull("token"));
    }

    // ---------------------------------------------------------------- location

    /** The city code of the last location fix, or "" when none was saved. */
    public static String getCityCode() {
        return PrefsHelper.getStringOrDefault(KEY_CITY_CODE, "");
    }

    public static void setCityCode(String cityCode) {
        PrefsHelper.putString(KEY_CITY_CODE, cityCode);
    }

    public static double getLatitude() {
        return getDouble(KEY_LATITUDE);
    }

    public static void setLatitude(double latitude) {
        // Stored as text; getDouble reads it back.
        PrefsHelper.putString(KEY_LATITUDE, String.valueOf(latitude));
    }

    public static double getLongitude() {
        return getDouble(KEY_LONGITUDE);
    }

    public static void setLongitude(double longitude) {
        PrefsHelper.putString(KEY_LONGITUDE, String.valueOf(longitude));
    }

    /**
     * 0 stands for both missing and unparsable, so a real fix at 0,0 reads the same as none.
     */
    private static double getDouble(String key) {
        String value = PrefsHelper.getStringOrDefault(key, "");
        if (TextUtils.isEmpty(value)) {
            return 0d;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    // ---------------------------------------------------------------- playback over mobile data

    /** Whether the user agreed, in this run of the app, to play videos over mobile data. */
    public static boolean isWifiPlayAllowed() {
        return wifiPlayAllowed;
    }

    public static void setWifiPlayAllowed(boolean allowed) {
        wifiPlayAllowed = allowed;
    }

    // ---------------------------------------------------------------- asset lists

    /** The emoticons offered in the comment box, read once from assets. Never null. */
    public static synchronized ArrayList<CommentItem> getEmojiList() {
        // An empty list is read again on the next call, so a failed asset read is retried.
        // synchronized keeps concurrent first calls from reading the asset twice.
        if (emojiList == null || emojiList.isEmpty()) {
            emojiList = FileUtils2.readJsonItems(EMOJI_ASSET, EMOJI_PROPERTY);
        }
        return emojiList;
    }

    /** Provinces with their cities and counties, read once from assets. Never null. */
    public static synchronized ArrayList<Province> getProvinces() {
        if (provinces == null || provinces.isEmpty()) {
            ArrayList<Province> list = null;
            String json = FileUtils2.readAssetFile(PROVINCES_ASSET);
            if (!TextUtils.isEmpty(json)) {
                try {
                    // The TypeToken keeps the element type, so the list holds Province objects
                    // rather than maps.
                    list = GSON.fromJson(json, new TypeToken<ArrayList<Province>>() {
                    }.getType());
                } catch (Exception e) {
                    LogUtils.logException(e);
                }
            }
            // A failed read stores an empty list, which the check above retries on the next call.
            provinces = list != null ? list : new ArrayList<Province>();
        }
        return provinces;
    }
}
