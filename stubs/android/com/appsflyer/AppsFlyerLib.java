// Stand-in for the AppsFlyer SDK (an attribution/analytics service; a plain stand-in here): only the
// install's AppsFlyer id, made on first use and kept in the app's preferences.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public class AppsFlyerLib {
    private static final String PREFERENCES_NAME = "appsflyer-data";
    private static final String KEY_UID = "uid";
    private static final AppsFlyerLib sInstance = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return sInstance;
    }

    /** "<first use, epoch ms>-<random digits>", the same for the whole install. */
    public synchronized String getAppsFlyerUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String uid = preferences.getString(KEY_UID, null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(new Random().nextLong());
            preferences.edit().putString(KEY_UID, uid).apply();
        }
        return uid;
    }
}
