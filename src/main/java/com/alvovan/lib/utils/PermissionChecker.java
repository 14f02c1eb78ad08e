/*
 * Reports whether the camera permission is currently granted, through the AndroidX self-permission
 * check.
 */
package com.alvovan.lib.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {

    public static boolean haveCameraPermission(Context context) {
        return checkPermission(Manifest.permission.CAMERA, context);
    }

    private static boolean checkPermission(String permissionToCheck, Context context) {
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permissionToCheck) == PackageManager.PERMISSION_GRANTED;
    }
}
