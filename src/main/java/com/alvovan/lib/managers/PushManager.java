/*
 * Manages Google Cloud Messaging registration as a lazily created singleton. gcmRegistration reads
 * the stored registration id, treating it as absent when the saved app version code differs from
 * the installed one, and then either returns a Single that registers with GCM and stores the new
 * id with the current version code, or fails with "Already registered". The id lives in
 * mGcmRegistrationId and in SharedPrefManager, so getGcmRegistrationId reflects the last stored or
 * registered value. It also offers a Play Services availability check and an advertiser id lookup
 * through the Facebook SDK.
 */
package com.alvovan.lib.managers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.internal.AttributionIdentifiers;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.alvovan.lib.R;
import com.alvovan.lib.application.AlvoVanApplication;

import io.reactivex.Single;

public class PushManager {
	
	private static final String LOG_TAG = PushManager.class.getSimpleName();
	private static PushManager msInstance = null;
    private GoogleCloudMessaging mGcm;
	private String mGcmRegistrationId;

	private PushManager() {
		super();
	}

    /**
     * synchronized so concurrent first calls create one instance; getInstance delegates here while
     * the field is still null.
     */
    public synchronized static PushManager init(){
        if( null == msInstance){
            msInstance = new PushManager();
        }
        return msInstance;
    }
	
	public static PushManager getInstance(){
		if(null == msInstance){
			init();
		}
		return msInstance;
	}

    public boolean checkPlayServices(Context context) {
        final int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        // Recoverable errors and unsupported devices both return false; this only logs and shows
        // no resolution dialog.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                Log.e(LOG_TAG,
                        "Error: " + AlvoVanApplication.getAppContext().getResources().getString(R.string.googlePlayServicesError) + "Result Code: " + resultCode);
            } else {
                Log.i(LOG_TAG, "This device is not supported.");
            }
            return false;
        }
        return true;
    }

	public Single<String> gcmRegistration() {
		mGcm = GoogleCloudMessaging.getInstance(AlvoVanApplication.getAppContext());
		// Runs synchronously before any Single is returned, so a failure reading the version code
		// is thrown here rather than delivered as a Single error.
		mGcmRegistrationId = getStoredGcmRegistrationId();

		if (mGcmRegistrationId.isEmpty()) {
			return registerInBackground();
		}

		// A valid stored id yields an error Single; the id itself stays readable through
		// getGcmRegistrationId.
		return Single.error(new Exception("Already registered"));
	}

	private String getStoredGcmRegistrationId() {
		String registrationId = SharedPrefManager.getInstance().getString("gcmRegistrationId");
		if (registrationId.isEmpty()) {
			Log.e(LOG_TAG,
					AlvoVanApplication.getAppContext().getResources().getString(R.string.gcmRegistrationIdNotFoundError));
			return "";
		}

		int registeredVersion = SharedPrefManager.getInstance().getInt("appVersion");
		int currentVersion = getAppVersion();
		// E.g. saved version code 12 and installed 13 gives "", forcing a fresh registration.
		if (registeredVersion != currentVersion) {
			Log.i(LOG_TAG, "App version changed.");
			return "";
		}

		return registrationId;
	}
	
	/**
	 * @return Application's version code from the {@code PackageManager}.
	 */
	private int getAppVersion() {
		try {
			PackageInfo packageInfo = AlvoVanApplication.getAppContext().getPackageManager()
					.getPackageInfo(AlvoVanApplication.getAppContext().getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Inside registerInBackground this is caught and passed to tryOnError.
			throw new RuntimeException("Could not get package name: " + e);
		}
	}


    private Single<String> registerInBackground() {
		// Nothing runs until subscription, and the blocking register call runs on the subscribing
		// thread, so the caller chooses the scheduler.
		return Single.create(emitter -> {
			try {
				if (mGcm == null) {
					mGcm = GoogleCloudMessaging.getInstance(AlvoVanApplication.getAppContext());
                }

				mGcmRegistrationId = mGcm.register("YOUR_GCM_SENDER_ID");

				String msg = AlvoVanApplication.getAppContext().getString(
						R.string.device_registered_gcm_registration_id_) + mGcmRegistrationId;
				Log.d(LOG_TAG, msg);

				// Stored before success is signalled, so subscribers see the id already persisted
				// with the current version code.
				storeRegistrationId();
				emitter.onSuccess(mGcmRegistrationId);
			} catch (Exception ex) {
				String msg = "Error :" + ex.getMessage();
				Log.e(LOG_TAG, "Error getting Registered ID from Google: " + msg);
				// tryOnError keeps the error from going to the global RxJava handler if the
				// subscriber has already disposed.
				emitter.tryOnError(ex);
			}
		});
	}

    public String getAdvertiserId(){
        AttributionIdentifiers attributionIdentifiers = AttributionIdentifiers.getAttributionIdentifiers(FacebookSdk.getApplicationContext());
        String androidAdId = null;
        // Returns null when the Facebook SDK yields no identifiers.
        if (attributionIdentifiers != null) {
            androidAdId = attributionIdentifiers.getAndroidAdvertiserId();
        }
        return androidAdId;
    }

    private void storeRegistrationId() {
		int appVersion = getAppVersion();
		SharedPrefManager.getInstance().putString("gcmRegistrationId", mGcmRegistrationId);
		SharedPrefManager.getInstance().putInt("appVersion", appVersion);
	}

	public String getGcmRegistrationId() {
		return mGcmRegistrationId;
	}

}
