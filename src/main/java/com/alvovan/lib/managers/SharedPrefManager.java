/*
 * Stores app settings, counters and cookies in Android SharedPreferences, split into five files
 * named after the package: general values, cookies, scores, curricula and courses. All five
 * handles are static and set by init, which getInstance calls on first use. On that first run,
 * init removes the deep link offer key, clears and then sets the web view cookies, and adds one to
 * sessions_count. Cookies from server replies are stored by name and later turned into a Cookie
 * header value that contains only sessionid.
 */
package com.alvovan.lib.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alvovan.lib.application.AlvoVanApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manager class responsible for shared preferences
 */
public class SharedPrefManager {

    private static final String TAG = SharedPrefManager.class.getSimpleName();

    private static SharedPrefManager msInstance;
    private static SharedPreferences msPrefs;
    private static SharedPreferences cookiesPrefs;
    private static SharedPreferences scorePrefs;
    private static SharedPreferences curriculumPrefs;
    private static SharedPreferences coursesPrefs;


    private SharedPrefManager() {
    }

    /**
     * The first call opens the five preference files from the application context; later calls
     * return the existing instance without repeating any of these steps.
     */
    public static SharedPrefManager init() {

        if (msInstance == null) {
            final Context context = AlvoVanApplication.getAppContext();
            msInstance = new SharedPrefManager();
            msPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            cookiesPrefs = context.getSharedPreferences(context.getPackageName() + "_COOKIES", Context.MODE_PRIVATE);
            scorePrefs = context.getSharedPreferences(context.getPackageName() + "_SCORE", Context.MODE_PRIVATE);
            curriculumPrefs = context.getSharedPreferences(context.getPackageName() + "_CURRICULUMS", Context.MODE_PRIVATE);
            coursesPrefs = context.getSharedPreferences(context.getPackageName() + "_COURSES", Context.MODE_PRIVATE);
            // getInstance returns the instance assigned just above, so this call does not re-enter
            // init.
            getInstance().removePreference("deep_link_offer_page_id");
            WebviewCookieRemovalService.clearCookies();
            WebviewCookieRemovalService.setCookieOnLogin();
            // Runs once per process, because later init calls find the instance already set.
            msInstance.increment("sessions_count");
        }
        return msInstance;
    }

    public static SharedPrefManager getInstance() {
        if (msInstance == null) {
            init();
        }
        return msInstance;
    }

    public void putString(String key, String value) {
        msPrefs.edit().putString(key, value).apply();
    }

    /**
     * Missing keys read as an empty string; getStringOrNull returns null instead, so callers can
     * tell an absent key apart.
     */
    public String getString(String key) {
        return msPrefs.getString(key, "");
    }

    public String getStringOrNull(String key) {
        return msPrefs.getString(key, null);
    }

    /**
     * Saved with commit, which writes synchronously, unlike putString's apply; putBoolean also
     * uses commit.
     */
    public void putInt(String key, int value) {
        msPrefs.edit().putInt(key, value).commit();
    }

    public int getInt(String key) {
        return msPrefs.getInt(key, 0);
    }

    public void putBoolean(String key, Boolean value) {
        msPrefs.edit().putBoolean(key, value).commit();
    }

    public void storeCookies(List<String> cookies) {
        SharedPreferences.Editor cookiesEditor = cookiesPrefs.edit();

        // Each raw cookie must contain '=', or indexOf returns -1 and substring throws. A cookie
        // without ';' is taken whole.
        // For example, "sessionid=abc; Path=/" stores sessionid -> abc. A later cookie with the
        // same name overwrites an earlier one.
        for (String rawCookie : cookies) {
            int end = rawCookie.indexOf(";");
            String cookie = end < 0 ? rawCookie : rawCookie.substring(0, end);
            String key = cookie.substring(0, cookie.indexOf("="));
            String val = cookie.substring(cookie.indexOf("=") + 1, cookie.length());
            cookiesEditor.putString(key, val);
            if (key.equals("sessionid"))
                Log.d(TAG, "getCookiesString: COOKIE SESSIONID CREATED");
            cookiesEditor.apply();
        }
        WebviewCookieRemovalService.setCookieOnLogin();
    }

    /**
     * Copies every stored cookie into a new map, converting keys and values with toString.
     */
    public Map<String, String> getCookies() {
        Map<?, ?> rawMap = cookiesPrefs.getAll();
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<?, ?> entry : rawMap.entrySet()) {
            result.put(entry.getKey().toString(), entry.getValue().toString());
        }
        return result;
    }

    /**
     * Only the sessionid cookie is included; for example a stored sessionid of abc yields
     * "sessionid=abc; " with a trailing separator, and no stored session gives an empty string.
     */
    public String getCookiesString() {
        Map<String, String> cookies = getCookies();
        StringBuilder cookiesString = new StringBuilder();

        for (Map.Entry eachCookie : cookies.entrySet()) {
            if (eachCookie.getKey().equals("sessionid")) {
                cookiesString.append(eachCookie.getKey());
                cookiesString.append("=");
                cookiesString.append(eachCookie.getValue());
                cookiesString.append("; ");
            }
        }

        return cookiesString.toString();
    }

    /**
     * A curriculum counts as set once incrementCurriculumValue has run for its id, whatever count
     * is stored.
     */
    public boolean isCurriculumSet(long value) {
        return curriculumPrefs.contains(String.valueOf(value));
    }

    public boolean isCourseSet(long value) {
        return coursesPrefs.contains(String.valueOf(value));
    }

    public void incrementCurriculumValue(long value) {
        incrementCounterValue(value, curriculumPrefs);
    }

    public void incrementCourseValue(long value) {
        incrementCounterValue(value, coursesPrefs);
    }

    /**
     * A key's first increment stores 0; each later one adds one, so three calls leave 2.
     */
    private void incrementCounterValue(long value, SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        final String key = String.valueOf(value);
        editor.putInt(key,
                prefs.contains(key) ? prefs.getInt(key, 0) + 1 : 0
        );
        editor.apply();
    }

    /**
     * Web view cookies are cleared only when a context is given, but the stored cookie file is
     * always emptied.
     */
    public void removeCookies(Context context) {
        if (context != null) {
            WebviewCookieRemovalService.clearCookies();
        }
        SharedPreferences.Editor cookiesEditor = cookiesPrefs.edit();
        cookiesEditor.clear();
        cookiesEditor.apply();
    }

    public Boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        return msPrefs.getBoolean(key, defaultValue);
    }

    public void removePreference(String key) {
        msPrefs.edit().remove(key).apply();
    }

    public Boolean contains(String key) {
        return msPrefs.contains(key);
    }

    /**
     * A missing key reads as 0, so the first call stores 1.
     */
    public void increment(String key) {
        putInt(key, getInt(key) + 1);
    }
}
