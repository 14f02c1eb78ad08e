package com.alvovan.lib.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Pair;

import androidx.core.app.ActivityCompat;

import com.alvovan.lib.application.AlvoVanApplication;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks for a single runtime permission and keeps the callback, paired with the permission name,
 * until the host activity forwards the result through onRequestPermissionsResult.
 */
public class Permissions {

    public interface OnPermissionResult {
        void OnPermissionResult(boolean isGranted, Exception e);
    }

    /**
     * A copy-on-write list lets the result loop remove entries while iterating, because iteration
     * walks a snapshot.
     */
    private static CopyOnWriteArrayList<Pair<String, OnPermissionResult>> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Results with any other request code are ignored by onRequestPermissionsResult.
     */
    private static int REQUEST_PERMISSION_CODE = 112;

    public static void requestPermission(String permission, OnPermissionResult onPermissionResult, Activity activity) {
        if (AlvoVanApplication.getApplicationInstance() == null) {
            // Without an application instance no request is made and the callback gets false
            // together with the exception.
            onPermissionResult.OnPermissionResult(false, new IllegalStateException("MainActivity is null"));
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_PERMISSION_CODE);
        callbacks.add(new Pair<>(permission, onPermissionResult));
    }

    /**
     * The host activity hands its permission results here; each callback waiting for one of the
     * permissions gets its answer once.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION_CODE) return;
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant entry for a permission is treated as denied.
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            for (Pair<String, OnPermissionResult> callback : callbacks) {
                if (callback.first.equals(permissions[i])) {
                    // Removed before calling back, and every callback waiting on the same
                    // permission name is answered with the same result.
                    callbacks.remove(callback);
                    callback.second.OnPermissionResult(granted, null);
                }
            }
        }
    }

}
