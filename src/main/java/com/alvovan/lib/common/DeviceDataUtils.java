package com.alvovan.lib.common;

import android.content.Context;
import android.provider.Settings;

public class DeviceDataUtils {

    /**
     * The device's Android id, stable for this app on this device; empty when the platform gives
     * none.
     */
    public static String getDeviceUniqueIdentifier(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
