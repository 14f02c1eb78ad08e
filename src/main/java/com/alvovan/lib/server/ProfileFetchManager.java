/*
 * Downloads the signed-in user's profile and merges it into the Account held by LoginManager, then
 * passes the permission list to LoginManager and identifies the user to the remote logger.
 * fetchProfile sends the GET through RequestsManager and, on success, passes the raw JSON string
 * to processProfileObject. It turns any JSONException into a ServerError for the listener.
 * processProfileObject either replaces the current account with a fresh Gson copy of the data
 * object or keeps the existing one, then overwrites selected fields key by key. Most keys are
 * optional and are skipped when absent, but feed_unread and the permissions array are required,
 * and a missing one aborts the rest.
 */
package com.alvovan.lib.server;

import com.google.gson.Gson;
import com.alvovan.lib.application.AlvoVanApplication;
import com.alvovan.lib.common.DeviceDataUtils;
import com.alvovan.lib.enums.UserType;
import com.alvovan.lib.logger.RemoteLogger;
import com.alvovan.lib.managers.LoginManager;
import com.alvovan.lib.managers.RequestsManager;
import com.alvovan.lib.repository.model.Account;
import com.alvovan.lib.repository.model.Permission;
import com.alvovan.lib.repository.model.SubscriptionStatus;
import com.alvovan.lib.server.common.ServerError;
import com.alvovan.lib.server.listeners.RequestListener;
import com.alvovan.lib.server.listeners.UpdateProfileListener;
import com.alvovan.lib.utils.JSONUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class ProfileFetchManager {
	
	/**
	 * Resolved from Koin when the singleton is constructed, so a RemoteLogger definition must
	 * exist before the first getInstance call.
	 */
	private RemoteLogger remoteLogger = KoinJavaComponent.get(RemoteLogger.class);

	/**
	 * Holder class: the JVM creates the instance once, when getInstance first touches this class.
	 */
	private static class SingletonHolder {
		public static final ProfileFetchManager instance = new ProfileFetchManager();
	}

	public static synchronized ProfileFetchManager getInstance() {
		return SingletonHolder.instance;
	}


	/**
	 * Gets the user profile from the server
	 * 
	 * @param forceRefillAccount
	 * @param useCache
	 * @param listener
	 */
	public void fetchProfile(final boolean forceRefillAccount, boolean useCache, final UpdateProfileListener listener) {
		String url = ServerApiManager.getProfileMeApiUrl();
		// The profile request carries no parameters; the map is sent empty.
		HashMap<String, String> requestParams = new HashMap<String, String>();

		RequestsManager.getInstance().getRequest(url, useCache , requestParams, null, new RequestListener() {

			@Override
			public void onRequestError(com.alvovan.lib.server.common.ServerError error) {
				if (listener != null) {
					listener.onErrorOccurred(error);
				}
			}

			@Override
			public void onRequestSucceed(Object data) {

				try {
					// The success payload must be the raw response body as a String.
					String profileJsonString = (String) data;
					processProfileObject(profileJsonString, forceRefillAccount);
					if (listener != null) {
						// Reached only when processProfileObject finished without throwing.
						listener.onProfileFetched();
					}

				} catch (JSONException e) {
					// A parse failure reaches the listener through the same onErrorOccurred path
					// as a network error, wrapped in a ServerError that carries the exception
					// message.
					String message = e.getMessage();
					if (listener != null) {
						listener.onErrorOccurred(new ServerError(message));
					}
				}
			}
		});
	}

	public void processProfileObject(String profileJsonString, boolean forceRefillAccount) throws JSONException {

  		LoginManager loginManager = LoginManager.getInstance();
		Account currentAccount = loginManager.getCurrentAccount();
		// without a current account there is nothing to update unless a refill is forced
		if(currentAccount == null && !forceRefillAccount) return;
		
		JSONObject response = new JSONObject(profileJsonString);
		JSONObject data = response.getJSONObject("data");

		// && binds tighter than ||, so the account is rebuilt when an existing account has both
		// names empty, when a refill is forced, or when data.registered is true. A null account
		// only gets here with forceRefillAccount true, which rebuilds it. getBoolean runs only
		// when the first two tests fail, and then a missing registered key throws.
		if (currentAccount != null && currentAccount.getFirst_name().isEmpty() && currentAccount.getLast_name().isEmpty() || forceRefillAccount || data.getBoolean("registered")) {
            String accountJsonString = response.getString("data");
            // Gson maps keys onto fields of the same name, starting from the Account defaults. The
            // explicit copies below are still needed for keys such as user_type_id.
            currentAccount = new Gson().fromJson(accountJsonString, Account.class);
            loginManager.setCurrentAccount(currentAccount);
        }


		try {
			currentAccount.setOpenAssignments(data.getInt(Account.OPEN_ASSIGNMENTS));
		} catch (JSONException e) {
			// Unlike the keys below, a missing open_assignments resets the count to 0 instead of
			// keeping the old value.
			currentAccount.setOpenAssignments(0);
		}

		//Preferred Age Group
		try{
			// These empty catches keep the previous value; on a freshly built account that is the
			// Account default.
			currentAccount.setPreferredAgeGroup(data.getInt(Account.PREFERED_AGE_GROUP));
		} catch (JSONException e) {}

		//Preferred Language
		try{
			currentAccount.setPreferredLanguage(data.getInt(Account.PREFERED_LANGUAGE));
		} catch (JSONException e) {}

		//user type
		try{
			currentAccount.setUserType(data.getInt(Account.USER_TYPE_ID));
		} catch (JSONException e) {
			// A missing user type resets to UNDEFINED, the same value as the Account default.
			currentAccount.setUserType(UserType.UNDEFINED.getId());
		}

		//first name
		try{
			currentAccount.setFirst_name(data.getString("first_name"));
		} catch (JSONException e) {}

		//lastname
		try{
			currentAccount.setLast_name(data.getString("last_name"));
		} catch (JSONException e) {}

		//Nickname
		try{
			currentAccount.setChild_nickname(data.getString("child_nickname"));
		} catch (JSONException e) {}

		//Age
		try{
			currentAccount.setYear_of_birth(data.getInt(Account.BIRTHYEAR));
		} catch (JSONException e) {}

		//Date Of Birth
		try{
			// Runs after the birthyear copy, so a date_of_birth that parses overrides
			// year_of_birth.
			currentAccount.setDate_of_birth(data.getString("date_of_birth"));
		} catch (JSONException e) {}

		//Subscription Status
		try{
			currentAccount.setSubscriptionStatus(SubscriptionStatus.Companion.fromInt(data.getInt("subscription_status")));
		} catch (JSONException e) {}

		//get_marketing_consent
		try{
			currentAccount.setMarketingConsent(JSONUtil.getBoolean(data, "get_marketing_consent"));
		} catch (JSONException e) {}

		//get_privacy_policy_consent
		try{
			currentAccount.setPrivacyPolicyConsent(data.getString("get_privacy_policy_consent"));
		} catch (JSONException e) {}

		//is_subscribed_to_marketing
		try{
			currentAccount.setSubscribedToMarketing(data.getInt("is_subscribed_to_marketing"));
		} catch (JSONException e) {}


		// Not guarded: a missing or non-integer feed_unread throws JSONException out of this
		// method. The pro flag, permissions and logger identification are then skipped, though the
		// fields set above stay changed.
		currentAccount.setUnreadedFeedsCounter(data.getInt(Account.FEED_UNREAD));

		//Pro Account
		try{
			currentAccount.setPro(JSONUtil.getBoolean(data, Account.IS_PRO));
		} catch (JSONException e) {}


        // Required array: each element must be an object holding product plus integer
        // remaining_quantity and remaining_hours, or the call throws before any permission is
        // stored.
        JSONArray jsonPermissions = data.getJSONArray(Account.PERMISSIONS);
        List<Permission> permissions = new ArrayList<>(jsonPermissions.length());
		for (int i =0; i < jsonPermissions.length() ; ++i) {
			JSONObject permissionJSONObject = (JSONObject) jsonPermissions.get(i);
			String product = permissionJSONObject.getString(Account.PRODUCT);
            Integer remaining_quantity = permissionJSONObject.getInt(Account.REMAIN_QUANTITY);
            Integer remaining_hours = permissionJSONObject.getInt(Account.REMAINING_HOURS);
            permissions.add(new Permission(product,remaining_quantity,remaining_hours));
		}
		// Runs only after every required key has parsed, so the logger sees the final account
		// values.
		remoteLogger.identifyUser(currentAccount.getUserPk(),currentAccount.getUserName(),currentAccount.getFullName(),currentAccount.getEmail(), DeviceDataUtils.getDeviceUniqueIdentifier(AlvoVanApplication.getAppContext()));
		// Permissions are handed to LoginManager rather than set on the Account through
		// setPermissions.
		loginManager.setUserPermissions(permissions);
	}
}
