package com.alvovan.lib.application;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.BoolRes;
import androidx.annotation.StringRes;

import com.alvovan.lib.logger.RemoteLogger;
import com.alvovan.lib.managers.Tinalytics;

import org.koin.java.KoinJavaComponent;

import java.io.File;

/**
 * Base application: holds the process-wide context and the server settings. The subclass starts
 * Koin in its own onCreate.
 */
public class AlvoVanApplication extends Application {

	/**
	 * The server's host (and port). A setting, read once: the system property alvovan.server.host,
	 * else localhost:8443.
	 */
	public static final String DEEP_LINK_HTTP_HOST = System.getProperty("alvovan.server.host", "localhost:8443");
	public static final String HTTPS_PREFIX = "https://";

	// Web pages and the debug channel live on the same host as the API.
	public static final String FAQ_URL = HTTPS_PREFIX + DEEP_LINK_HTTP_HOST + "/faq/";
	public static final String TERMS_PRIVACY_URL = HTTPS_PREFIX + DEEP_LINK_HTTP_HOST + "/terms-privacy/";
	public static final String CONTACT_US_URL = HTTPS_PREFIX + DEEP_LINK_HTTP_HOST + "/contact-us/";
	public static final String SLACK_DEBUG_CHANNEL = HTTPS_PREFIX + DEEP_LINK_HTTP_HOST + "/slack/debug/";

	/**
	 * The app's version name, set by the subclass at start-up.
	 */
	public static String version;

	/**
	 * Set by setupAlvoVanAnalytics.
	 */
	public static Tinalytics analytics;

	private static AlvoVanApplication applicationInstance;

	private boolean configurationsLoaded = false;

	@Override
	public void onCreate() {
		super.onCreate();
		applicationInstance = this;
	}

	public static AlvoVanApplication getApplicationInstance() {
		return applicationInstance;
	}

	public static Context getAppContext() {
		return applicationInstance;
	}

	public static String getStr(@StringRes int id) {
		return getAppContext().getString(id);
	}

	public static boolean getBoolean(@BoolRes int id) {
		return getAppContext().getResources().getBoolean(id);
	}

	public static void showToast(@StringRes int id) {
		Toast.makeText(getAppContext(), id, Toast.LENGTH_SHORT).show();
	}

	public static boolean isEmulator() {
		return Build.FINGERPRINT.startsWith("generic")
				|| Build.FINGERPRINT.startsWith("unknown")
				|| Build.MODEL.contains("google_sdk")
				|| Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for x86")
				|| Build.MANUFACTURER.contains("Genymotion")
				|| (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
				|| "google_sdk".equals(Build.PRODUCT);
	}

	/**
	 * Root folder of the downloaded games; each game gets a sub-folder named by its album pk.
	 */
	public static String getNewRepositoryPath() {
		return getAppContext().getFilesDir().getAbsolutePath() + File.separator + "games";
	}

	public void remoteLog(String tag, String message) {
		KoinJavaComponent.get(RemoteLogger.class).e(tag, message);
	}

	public void configurationsLoaded() {
		configurationsLoaded = true;
	}

	public boolean isConfigurationsLoaded() {
		return configurationsLoaded;
	}

	public void setupAlvoVanAnalytics() {
		analytics = Tinalytics.INSTANCE;
	}
}
