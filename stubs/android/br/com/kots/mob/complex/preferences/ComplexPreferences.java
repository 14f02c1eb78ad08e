// Stand-in for the android-complex-preferences library (not served by the registry): one named
// SharedPreferences file for the whole app, holding plain values and objects as Gson JSON.
package br.com.kots.mob.complex.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class ComplexPreferences {
    private static ComplexPreferences sInstance;

    private final Gson gson = new Gson();
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    private ComplexPreferences(Context context, String name, int mode) {
        preferences = context.getSharedPreferences(name, mode);
        editor = preferences.edit();
    }

    public static void initWithContext(Context context, String name, int mode) {
        sInstance = new ComplexPreferences(context, name, mode);
    }

    /** Null until initWithContext has run. */
    public static ComplexPreferences getInstance() {
        return sInstance;
    }

    public int getInteger(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInteger(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * The callers read this form only for show-once flags ("first_time_welcome_launch", …) that they
     * clear after the screen was shown, so a flag never stored reads true.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, true);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    /** Null when nothing is stored under the key. */
    public <T> T getJsonObject(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    // Objects and removals are written by commit().
    public <T> void putJsonObject(String key, T object, Class<T> type) {
        editor.putString(key, gson.toJson(object, type));
    }

    public void removeObject(String key) {
        editor.remove(key);
    }

    public void commit() {
        editor.commit();
    }
}
