/*
 * Builds the absolute URLs the app calls, all from one base made of HTTPS_PREFIX, the host in
 * SERVER_API_PROD and a trailing slash. Most getters join a relative path to that base with
 * concatBaseUrl and then run it through getFullURL to append query parameters. Path templates with
 * %s are filled with String.format before joining. The base is read on every call, so reassigning
 * SERVER_API_PROD changes later results, except for constants computed when the class loads.
 */
package com.alvovan.lib.server;

import com.alvovan.lib.application.AlvoVanApplication;
import com.alvovan.lib.enums.SkipReason;
import com.alvovan.lib.server.common.QueryParamsInterceptorKt;

import java.util.HashMap;
import java.util.Map;

public class ServerApiManager {

	// api params
	private static final String COURSE_ID = "course_id";
	private static final String CURRICULUM_ID = "curriculum_id";
	private static final String SKIP_REASON = "skip_reason";

	private static final String PROFILE_ME_PATH = "community/api/profile/me/";
    private static final String PICTURE_UPDATE_PATH = "account/api/profile/picture/";
	private static final String UPDATE_USER_URL = "account/api/user/update/";
	private static final String ASSIGNMENT_LEARNING_PLAN = "reports/insights/";
	private static final String QUICK_REGISTER = "account/api/quick_register/";
	private static final String REPORT_PURCHASE_PATH = "store/api/validate_google_purchase/";
	private static final String LOGIN_API_PATH = "community/api/login/";
	private static final String EMAIL_LOOKUP = "account/api/email_lookup/";
    private static final String QR_LOGIN_API_PATH = "account/api/qr_connect/";
	public static final String MARKET_PATH = "activities/";
	private static final String SETTINGS_PATH = "account/settings/";
	private static final String SHARE_BASE_URL = "reports/album/%s/assign/";
	public static final String LOGOUT_REQUEST_URL = "community/api/logout/";
	public static final String FACEBOOK_NEW_CONNECT_REQUEST_URL = "community/api/facebook_connect/";
	/**
	 * Not final; concatBaseUrl reads it on every call.
	 */
	public static String SERVER_API_PROD = AlvoVanApplication.DEEP_LINK_HTTP_HOST;
	private static final String REPORT_ALBUM = "reports/api/album/%s/%s/report/";
	public static String VERSION;
	public static String API_VERSION = "3.4.4";


	public static String FAQ_URL = AlvoVanApplication.FAQ_URL;
	public static String TERMS_PRIVACY_URL = AlvoVanApplication.TERMS_PRIVACY_URL;
	public static String CONTACT_US_URL = AlvoVanApplication.CONTACT_US_URL;
	public static final String TT_TOKEN_VALUE = "YOUR_TOKEN_VALUE";



	public static final String QR_LEARN_MORE_URL = "https://blog.learnapp.example/qr-login/?utm_source=sign-in&utm_medium=app";
	public static final String RATE_US_ON_GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
	public static final String MANAGE_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions";
	/**
	 * Evaluated once at class initialization. Static initializers run in textual order, so
	 * SERVER_API_PROD above is already assigned. Later changes to SERVER_API_PROD don't reach this
	 * value.
	 */
	public static final String MANAGE_SERVER_SUBSCRIPTIONS_URL = concatBaseUrl(SETTINGS_PATH + "subscription/");

	public static String getLoginApiUrl() {
		return getFullURL(concatBaseUrl(LOGIN_API_PATH), null);
	}

    public static String getQRLoginApiUrl() {
        return getFullURL(concatBaseUrl(QR_LOGIN_API_PATH), null);
    }

	public static String getPictureUpdatePath() {
		return getFullURL(concatBaseUrl(PICTURE_UPDATE_PATH), null);
	}

	public static String getEmailLookupUrl() {
		// Skips getFullURL, which with null params would return the same string anyway.
		return concatBaseUrl(EMAIL_LOOKUP);
	}

	public static String getQuickRegisterUrl() {
		return getFullURL(concatBaseUrl(QUICK_REGISTER), null);
	}
	public static String getUpdateUserURL() {
		return getFullURL(concatBaseUrl(UPDATE_USER_URL), null);
	}


	/**
	 * Package-private, so only classes in com.alvovan.lib.server, such as ProfileFetchManager, can
	 * call it.
	 */
	static String getProfileMeApiUrl() {
		return getFullURL(concatBaseUrl(PROFILE_ME_PATH), null);
	}

	public static String getPurchaseReportUrl() {
		return getFullURL(concatBaseUrl(REPORT_PURCHASE_PATH), null);
	}
	public static String getAssignmentLearningPlanUrl() {
		HashMap<String,String> params = new HashMap<>();
		params.put("hideCancelButton","true");
		// Appends hideCancelButton=true through the Kotlin helper from QueryParamsInterceptor
		// instead of getFullURL.
		return QueryParamsInterceptorKt.addParams(concatBaseUrl(ASSIGNMENT_LEARNING_PLAN), params );
	}

	public static String getCourseReportAlbumUrl(String albumId, String missionId, String courseId, String curriculumId, boolean skipScoreboard) {

		// A null id is left out entirely rather than sent empty, and skip_reason is added only
		// when skipScoreboard is true.
		HashMap<String,String> params = new HashMap<>();
		if (courseId!=null) {
			params.put(COURSE_ID,courseId);
		}
		if (curriculumId!=null) {
			params.put(CURRICULUM_ID,curriculumId);
		}
		if (skipScoreboard) {
			params.put(SKIP_REASON, String.valueOf(SkipReason.SKIP_SCOREBOARD.getSkipReasonId()));
		}

		// Example: albumId 5, missionId 7, courseId c and nothing else give the base followed by
		// reports/api/album/5/7/report/?course_id=c.
		return getFullURL(concatBaseUrl(String.format(REPORT_ALBUM,albumId,missionId)), params);
	}
	public static String getShareURL(String albumId) {
		return getFullURL(concatBaseUrl(String.format(SHARE_BASE_URL, albumId)), null);
	}

	public static String getFullURL(String url, HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        // A url that already holds '?' gets its new params joined with '&': "a/?x=1" plus {y=2}
        // gives "a/?x=1&y=2".
        boolean isFirstParam = !url.contains("?");
        // Copy of the caller's map. Keys and values are appended exactly as given, in HashMap
        // iteration order, which is unspecified.
        HashMap<String, String> encodedParams = new HashMap<>();
        // With null or empty params the loop never runs and the url comes back unchanged.
        if (params != null) {
            encodedParams.putAll(params);
        }
        for (Map.Entry<String, String> paramEntry : encodedParams.entrySet()) {

            String paramKey = paramEntry.getKey();
            String paramValue = paramEntry.getValue();

            if (isFirstParam) {
                sb.append("?")
                        .append(paramKey)
                        .append("=")
                        .append(paramValue);
                isFirstParam = false;
            } else {
                sb.append("&")
                        .append(paramKey)
                        .append("=")
                        .append(paramValue);
            }
        }
        return sb.toString();
    }




	public static String getServerApiBaseUrl() {
		// The trailing slash here is why every relative path above has no leading slash.
		return AlvoVanApplication.HTTPS_PREFIX + SERVER_API_PROD + "/";
	}

	public static String concatBaseUrl(String url) {
		return getServerApiBaseUrl() + url;
	}

}
