// Stand-in for the Lingver locale library (not served by the registry): keeps the app's chosen
// locale in SharedPreferences and applies it to the application's and each activity's resources.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

/**
 * init must run before getInstance, which otherwise throws. It saves defaultLocale only when no
 * tag is stored yet, then applies the saved locale to the application at once and to each activity
 * as it is created. setLocale saves the tag before applying it and also changes the process-wide
 * default Locale, which getLocale falls back to when no tag is stored.
 */
public class Lingver {
    private static final String PREFERENCES_NAME = "lingver_preferences";
    private static final String KEY_LANGUAGE_TAG = "language_tag";

    private static Lingver sInstance;

    private final Application application;
    private final SharedPreferences preferences;

    private Lingver(Application application) {
        this.application = application;
        this.preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** Uses the stored locale, or stores defaultLocale when none is; applies it from now on. */
    public static Lingver init(Application application, Locale defaultLocale) {
        Lingver lingver = new Lingver(application);
        if (!lingver.preferences.contains(KEY_LANGUAGE_TAG)) {
            lingver.persist(defaultLocale);
        }
        sInstance = lingver;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                apply(activity, lingver.getLocale());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        lingver.setLocale(application, lingver.getLocale());
        return lingver;
    }

    public static Lingver getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Lingver.init has not been called");
        }
        return sInstance;
    }

    public Locale getLocale() {
        return Locale.forLanguageTag(preferences.getString(KEY_LANGUAGE_TAG, Locale.getDefault().toLanguageTag()));
    }

    /** Stores the locale and applies it to this context and to the application. */
    public void setLocale(Context context, Locale locale) {
        persist(locale);
        Locale.setDefault(locale);
        apply(context, locale);
        if (context != application) {
            apply(application, locale);
        }
    }

    private void persist(Locale locale) {
        preferences.edit().putString(KEY_LANGUAGE_TAG, locale.toLanguageTag()).apply();
    }

    @SuppressWarnings("deprecation")
    private static void apply(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
