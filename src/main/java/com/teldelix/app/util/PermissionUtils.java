package com.teldelix.app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.a_2;

public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        return a_2.a(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A null or empty array counts as all granted.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (!hasPermission(context, permission)) {
                    return false;
                }
            }
        }
        return true;
    }
}
