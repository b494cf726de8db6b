package com.teldelix.app.ui.login;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Permission helper for LoginActivity, in the shape PermissionsDispatcher generates: the needed
 * action is onPermissionGranted, the rationale is showRationale, and a refusal (denied or never
 * ask again) ends in showPermissionDenied.
 */
final class LoginPermissionHelper {

    /**
     * Results with any other request code belong to other requests and are ignored.
     */
    private static final int REQUEST_PERMISSIONS = 0;

    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private LoginPermissionHelper() {
    }

    static void checkPermissions(LoginActivity target) {
        // All five must already be granted; one missing permission sends the whole set again.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.onPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            target.showRationale(new LoginPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_PERMISSIONS);
        }
    }

    static void onRequestPermissionsResult(LoginActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // Every result must be granted. An empty array, as from an interrupted request, counts as
        // a refusal.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.onPermissionGranted();
        } else {
            target.showPermissionDenied();
        }
    }

    private static final class LoginPermissionRequest implements PermissionRequest {
        /**
         * Weak so a pending rationale dialog doesn't keep a closed activity alive; proceed and
         * cancel do nothing once it is gone.
         */
        private final WeakReference<LoginActivity> weakTarget;

        private LoginPermissionRequest(LoginActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            LoginActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_PERMISSIONS);
        }

        @Override
        public void cancel() {
            LoginActivity target = weakTarget.get();
            if (target == null) return;
            target.showPermissionDenied();
        }
    }
}
