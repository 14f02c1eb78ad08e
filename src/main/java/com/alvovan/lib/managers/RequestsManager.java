/*
 * Builds and sends the app's HTTP requests. Each public method assembles a parameter map, usually
 * adding the device id and, for account calls, the push registration id or the child nickname. It
 * hands the map to postRequest or getRequest, which construct Retrofit request objects, and wraps
 * the caller's listener in an anonymous RequestListener that parses the JSON reply. Login and
 * Facebook connect replies carry an account under "data", which is stored in LoginManager before
 * its listeners hear LOGGED_IN, and logout ends by notifying LOGGED_OUT. The instance exists only
 * after init, and every call reads the application context through AlvoVanApplication.
 */
package com.alvovan.lib.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alvovan.lib.R;
import com.alvovan.lib.application.AlvoVanApplication;
import com.alvovan.lib.common.CountryCodeRetrieverKt;
import com.alvovan.lib.common.DeviceDataUtils;
import com.alvovan.lib.listeners.EmailLookupListener;
import com.alvovan.lib.listeners.LoginListener;
import com.alvovan.lib.listeners.QuickRegisterListener;
import com.alvovan.lib.repository.model.Account;
import com.alvovan.lib.server.ServerApiManager;
import com.alvovan.lib.server.common.ServerError;
import com.alvovan.lib.server.common.AlvoVanRetrofitGetRequest;
import com.alvovan.lib.server.common.AlvoVanRetrofitPostRequest;
import com.alvovan.lib.server.listeners.RequestListener;
import com.alvovan.lib.utils.AgeLanguageUtils;
import com.alvovan.lib.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class responsible to send all the requests to the
 * server according to the API specified.
 */
@SuppressWarnings("unused")
public class RequestsManager {

    /**
     * Singleton instance; it stays null until init runs, so getInstance returns null before that.
     */
    private static RequestsManager msInstance = null;

    private RequestsManager() {
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards; no locking
     * surrounds the null check and assignment.
     */
    public static RequestsManager init() {

        if (msInstance == null) {
            msInstance = new RequestsManager();
        }
        return msInstance;
    }

    public static RequestsManager getInstance() {
        return msInstance;
    }

    /**
     * Every resource string and system service in this class is read through the application
     * context, never through an activity.
     */
    private Context getContext() {
        return AlvoVanApplication.getAppContext();
    }

    /**
     * @param auth        - username or email
     * @param password    - password
     * @param qrToken     - QR login token, or null for a password login
     * @param loginListener to handle the result of the request
     */
    public void login(String auth, String password, String qrToken, final LoginListener loginListener) {

        // Without a connection, the listener gets a localised error at once and no request is
        // built.
        if (!isConnectedToInternet()) {
            loginListener.onRequestError(new ServerError(getContext().getResources().getString(R.string.no_internet_connection)));
            return;
        }

        final String loginUrl;

        // A non-null qrToken switches both the endpoint and the parameters: a QR login sends only
        // qrtoken, and auth and password are sent only for a password login.
        if (qrToken == null) {
            loginUrl = ServerApiManager.getLoginApiUrl();
        } else {
            loginUrl = ServerApiManager.getQRLoginApiUrl();
        }

        HashMap<String, String> params = new HashMap<>();
        if (qrToken == null) {
            params.put("auth", auth);
            params.put("password", password);
        } else {
            params.put("qrtoken", qrToken);
        }
        params.put("dev_id", DeviceDataUtils.getDeviceUniqueIdentifier(getContext()));
        // reg_id is added only when a push registration id exists, so an empty or missing id sends
        // no such field.
        if (!TextUtils.isEmpty(PushManager.getInstance().getGcmRegistrationId()))
            params.put("reg_id", PushManager.getInstance().getGcmRegistrationId());

        postRequest(loginUrl, params, new RequestListener() {
            @Override
            public void onRequestSucceed(Object object) {

                String responseData;
                // The reply must be a JSON string whose data field holds the account JSON. A
                // failed cast, a missing field or a Gson error all lead to the generic error. The
                // account is stored and LOGGED_IN is broadcast before the caller receives the raw
                // reply.
                try {
                    responseData = ((String) object);
                    JSONObject obj = new JSONObject(responseData);
                    String data = obj.getString("data");
                    Account account = new Gson().fromJson(data, Account.class);
                    LoginManager.getInstance().setCurrentAccount(account);
                    LoginManager.getInstance().notifyListeners(LoginManager.LoginStatusEnum.LOGGED_IN);
                    loginListener.onRequestSucceed(object);
                } catch (Exception e) {
                    loginListener.onRequestError(new ServerError(getContext().getResources().getString(R.string.something_went_wrong)));

                }
            }

            @Override
            public void onRequestError(ServerError error) {

                String serverErrorMessage;
                int errorCode;
                try {
                    // The error message is expected to be JSON whose data field is a numeric
                    // reason code; for example {"data":"1"} maps to the wrong-password text. A
                    // non-JSON message or non-numeric data falls to the catch and yields the
                    // generic error.
                    JSONObject obj = new JSONObject(error.getMessage());
                    String data = obj.getString("data");

                    errorCode = Integer.parseInt(data);

                    // Codes 0, 1, 3 and 4 have their own messages; code 2 and any other value give
                    // the generic one.
                    switch (errorCode) {
                        case 0:
                            serverErrorMessage = getContext().getResources().getString(R.string.incorrect_email_username);
                            break;
                        case 1:
                            serverErrorMessage = getContext().getResources().getString(R.string.the_password_you_entered_is_incorrect_please_try_again);
                            break;
                        case 2:
                            serverErrorMessage = getContext().getResources().getString(R.string.something_went_wrong);
                            break;
                        case 3:
                            serverErrorMessage = getContext().getResources().getString(R.string.reasonFacebookRegisteredUser);
                            break;
                        case 4:
                            serverErrorMessage = getContext().getResources().getString(R.string.reasonAccountNotActivated);
                            break;
                        default:
                            serverErrorMessage = getContext().getResources().getString(R.string.something_went_wrong);
                    }

                    loginListener.onRequestError(new ServerError(serverErrorMessage));
                } catch (Exception e) {
                    loginListener.onRequestError(new ServerError(getContext().getResources().getString(R.string.something_went_wrong)));
                }
            }
        });
    }

    /**
     * Sends the logout GET without caching. The optional listener, which may be null, is called
     * first, and LOGGED_OUT is then broadcast whether the request succeeded or failed.
     */
    void logoutRequest(final RequestListener requestListener) {

        String url = ServerApiManager.getFullURL(ServerApiManager.concatBaseUrl("community/api/logout/"), null);
        // The session headers are taken now, before LoginManager.logout clears the account and cookies.
        getRequest(url, false, new HashMap<String, String>(), new HashMap<>(getExtraHeaders()), new RequestListener() {
            @Override

            public void onRequestSucceed(Object object) {
                if (requestListener != null)
                    requestListener.onRequestSucceed(object);
                LoginManager.getInstance().notifyListeners(LoginManager.LoginStatusEnum.LOGGED_OUT);
            }

            @Override
            public void onRequestError(ServerError error) {
                if (requestListener != null)
                    requestListener.onRequestSucceed(error);
                LoginManager.getInstance().notifyListeners(LoginManager.LoginStatusEnum.LOGGED_OUT);
            }
        });
    }

    /**
     * Modifies the caller's map in place, adding the nickname when set, the device id and the push
     * id when present, then posts it to the Facebook connect endpoint.
     */
    void facebookConnectRequest(HashMap<String, String> params, final RequestListener requestListener) {

        if (!TextUtils.isEmpty(AgeLanguageUtils.getChildNickname()))
            params.put("kid_nickname", AgeLanguageUtils.getChildNickname());

        params.put("dev_id", DeviceDataUtils.getDeviceUniqueIdentifier(getContext()));
        if (!TextUtils.isEmpty(PushManager.getInstance().getGcmRegistrationId()))
            params.put("reg_id", PushManager.getInstance().getGcmRegistrationId());

        RequestListener connectListener = new RequestListener() {
            @Override
            public void onRequestSucceed(Object object) {
                // The stored nickname is cleared as soon as a success reply arrives, before
                // parsing, so it is gone even if parsing then fails.
                AgeLanguageUtils.clearChildNickname();
                String responseData;
                try {
                    responseData = ((String) object);
                    JSONObject obj = new JSONObject(responseData);
                    String data = obj.getString("data");
                    Account account = new Gson().fromJson(data, Account.class);
                    LoginManager.getInstance().setCurrentAccount(account);
                    LoginManager.getInstance().notifyListeners(LoginManager.LoginStatusEnum.LOGGED_IN);
                    // Unlike login, the caller receives only the data string, not the whole reply.
                    requestListener.onRequestSucceed(data);
                } catch (JSONException e) {
                    // A JSON parse failure is passed on with the exception's message as the error
                    // text.
                    requestListener.onRequestError(new ServerError(e.getMessage()));
                }

            }

            @Override
            public void onRequestError(ServerError error) {
                requestListener.onRequestError(error);
            }
        };

        String facebookConnectUrl = ServerApiManager.getFullURL(ServerApiManager.concatBaseUrl("community/api/facebook_connect/"), null);
        postRequest(facebookConnectUrl, params, connectListener);
    }

    /**
     * Adds the device id to the caller's map in place and posts it to the given URL; the wrapper
     * forwards both outcomes unchanged.
     */
    public void PostGameResults(String url, HashMap<String, String> params, final RequestListener listener) {

        params.put("dev_id", DeviceDataUtils.getDeviceUniqueIdentifier(getContext()));
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onRequestSucceed(Object object) {
                listener.onRequestSucceed(object);
            }

            @Override
            public void onRequestError(ServerError error) {
                listener.onRequestError(error);
            }
        };
        postRequest(url, params, requestListener);
    }

    /**
     * Follows the same flow as PostGameResults: the device id is added in place and both outcomes
     * pass through as they are.
     */
    public void reportPurchaseInfo(String url, HashMap<String, String> params, final RequestListener listener) {

        params.put("dev_id", DeviceDataUtils.getDeviceUniqueIdentifier(getContext()));
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onRequestSucceed(Object object) {
                listener.onRequestSucceed(object);
            }

            @Override
            public void onRequestError(ServerError error) {
                listener.onRequestError(error);
            }
        };
        postRequest(url, params, requestListener);
    }

    /**
     * Only constructs the request object and keeps no reference to it; sending and callback
     * delivery are left to that object.
     */
    public void getRequest(String url, boolean useCache, HashMap<String, String> params, HashMap<String, String> headers, RequestListener listener) {
        new AlvoVanRetrofitGetRequest(url, useCache, headers, params, listener);
    }

    /**
     * Returns true when the active network is connected or still connecting. Returns false when
     * there is no connectivity service or no active network.
     */
    public boolean isConnectedToInternet() {
        NetworkInfo networkInfo = null;
        final ConnectivityManager cm = (ConnectivityManager) getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            networkInfo = cm.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Builds a fresh map on each call, so the token and cookie reflect the account and stored
     * cookies at call time.
     */
    public Map<String, String> getExtraHeaders() {
        Map<String, String> extraHeadersMap = new HashMap<>();

        extraHeadersMap.put("Content-Type", "application/x-www-form-urlencoded");
        extraHeadersMap.put("COUNTRY_CODE", CountryCodeRetrieverKt.getCountryCode());

        // token
        if (!extraHeadersMap.containsKey("TINYTOKEN")) {
            // A logged-in account supplies its token; otherwise a fixed default value is sent.
            if (LoginManager.getInstance() != null && LoginManager.getInstance().getCurrentAccount() != null) {
                extraHeadersMap.put("TINYTOKEN", LoginManager.getInstance().getCurrentAccount().getToken());
            } else {
                extraHeadersMap.put("TINYTOKEN", "YOUR_DEFAULT_TINYTOKEN");
            }
        }

        // The device id header is left out when the identifier is null or empty.
        if (!TextUtils.isEmpty(DeviceDataUtils.getDeviceUniqueIdentifier(AlvoVanApplication.getAppContext()))) {
            extraHeadersMap.put("TINYDEVICEID", DeviceDataUtils.getDeviceUniqueIdentifier(AlvoVanApplication.getAppContext()));
        }

        // cookies
        extraHeadersMap.put("Cookie", SharedPrefManager.getInstance().getCookiesString());

        return extraHeadersMap;
    }

    /**
     * Form-parameter POST with no explicit headers; the overload below passes true and a JSON
     * string body instead of a map.
     */
    private void postRequest(String url, HashMap<String, String> params, RequestListener listener) {
        new AlvoVanRetrofitPostRequest(url, false, null, params, listener);
    }

    private void postRequest(String url, String json, RequestListener listener) {
        new AlvoVanRetrofitPostRequest(url, true, null, json, listener);
    }

    /**
     * Posts only when the debug channel URL is non-empty, and ignores the result through a
     * listener that does nothing.
     */
    public void postToSlack(JSONObject json) {
        if (!AlvoVanApplication.SLACK_DEBUG_CHANNEL.isEmpty())
            postRequest(AlvoVanApplication.SLACK_DEBUG_CHANNEL, json.toString(), getEmptyListener());
    }

    /**
     * Convert json object to a hashmap of Strings
     *
     * @param object json object
     * @return map representing the json data
     * @throws JSONException error parsing
     */
    private static HashMap<String, String> toMap(JSONObject object) throws JSONException {
        // Nested arrays and objects are converted recursively and then flattened with
        // String.valueOf, so every value in the result is a string; for example {"a":[1,2]} yields
        // a -> "[1, 2]". A null or JSON null input gives an empty map.
        HashMap<String, String> map = new HashMap<>();

        if (object == null || object == JSONObject.NULL) return map;

        map = new HashMap<>();

        Iterator<String> keysItr = object.keys();

        while (keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);

            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }

            map.put(key, String.valueOf(value));
        }
        return map;
    }

    /**
     * Converts each element in order. Nested arrays recurse, nested objects become string maps
     * through toMap, and other elements stay as JSONArray.get returned them.
     */
    private static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    public void emailLookup(String email, final EmailLookupListener listener) {
        String url;
        try {
            // The email is URL-encoded into the auth query parameter; if encoding fails, the
            // method returns without calling the listener.
            url = ServerApiManager.getEmailLookupUrl() + "?auth=" + URLEncoder.encode(email, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        getRequest(url, false, new HashMap<String, String>(), null, new RequestListener() {
            @Override
            public void onRequestSucceed(Object object) {
                if (!(object instanceof String)) {
                    listener.onError("No data returned");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject((String) object);
                    LogUtils.log("returned " + jsonObject.toString());
                    // A data field that is missing or not an integer leaves userId at -1, the same
                    // value sent for "not found".
                    int userId = -1;
                    try {
                        userId = jsonObject.getInt("data");
                    } catch (JSONException ignored) {
                    }
                    listener.onUserSearch(userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError("Wrong format " + e.getMessage());
                }
            }

            @Override
            public void onRequestError(ServerError error) {
                // An error whose message contains "not found", in any case, is reported as a
                // search with no user (-1) rather than as an error. A null message goes to
                // onError.
                String errorMessage = error.getMessage();
                if (errorMessage != null && errorMessage.toLowerCase().contains("not found"))
                    listener.onUserSearch(-1);
                else
                    listener.onError(errorMessage);
            }
        });
    }

    /**
     * Returns without sending and without calling the listener when no account is logged in. With
     * preferences, the account's user type is also sent.
     */
    public void updateUserProfile(boolean withPreferences, RequestListener listener) {
        Account account = LoginManager.getInstance().getCurrentAccount();
        if (account == null) return;
        HashMap<String, String> hashMap = getAgeLanguageParams();
        if (withPreferences) {
            hashMap.put("user_type_id", String.valueOf(account.getUserType()));
            // The nickname was already copied into the map by getAgeLanguageParams, so it is still
            // sent after this clear.
            AgeLanguageUtils.clearChildNickname();
        }
        userPreferencesApiRequest(hashMap, listener);
    }

    /**
     * Always includes the device id. Age group and language are added only when an account exists
     * and the value is non-zero, and the nickname only when non-empty; for example age group 3
     * with language 0 sends age_group_id=3 and no language_id.
     */
    private HashMap<String, String> getAgeLanguageParams() {
        Account account = LoginManager.getInstance().getCurrentAccount();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("dev_id", DeviceDataUtils.getDeviceUniqueIdentifier(getContext()));
        if (account != null && account.getPreferredAgeGroup() != 0)
            hashMap.put("age_group_id", String.valueOf(account.getPreferredAgeGroup()));
        if (account != null && account.getPreferredLanguage() != 0)
            hashMap.put("language_id", String.valueOf(account.getPreferredLanguage()));
        if (!TextUtils.isEmpty(AgeLanguageUtils.getChildNickname()))
            hashMap.put("kid_nickname", AgeLanguageUtils.getChildNickname());
        return hashMap;
    }

    public void updateAgeLanguage(RequestListener listener) {
        HashMap<String, String> hashMap = getAgeLanguageParams();
        userPreferencesApiRequest(hashMap, listener);
    }

    /**
     * Posts to the update-user endpoint and clears the stored nickname only on success, so after a
     * failure the next call sends it again.
     */
    private void userPreferencesApiRequest(HashMap<String, String> hashMap, final RequestListener listener) {
        String url = ServerApiManager.getUpdateUserURL();
        if (hashMap != null)
            LogUtils.log("preferences request " + hashMap.toString());
        postRequest(url, hashMap, new RequestListener() {
            @Override
            public void onRequestSucceed(Object object) {
                AgeLanguageUtils.clearChildNickname();
                listener.onRequestSucceed(object);
            }

            @Override
            public void onRequestError(ServerError error) {
                listener.onRequestError(error);
            }
        });
    }

    /**
     * Sends the registration fields as given. The nickname is added when set but is not cleared
     * here.
     */
    public void quickRegister(String email, String pass, String userTypeId, String languageId, String ageGroupId, final QuickRegisterListener listener) {
        String url = ServerApiManager.getQuickRegisterUrl();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("email", email);
        hashMap.put("password", pass);
        hashMap.put("user_type_id", userTypeId);
        hashMap.put("language_id", languageId);
        hashMap.put("age_group_id", ageGroupId);
        if (!TextUtils.isEmpty(AgeLanguageUtils.getChildNickname()))
            hashMap.put("kid_nickname", AgeLanguageUtils.getChildNickname());
        postRequest(url, hashMap, generateRequestListener(listener));
    }

    /**
     * Posts to the same update-user URL as the preference calls; last_name is left out when null.
     */
    public void updateUser(String firstName, String lastName, int birthyear, final QuickRegisterListener listener) {
        String url = ServerApiManager.getUpdateUserURL();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("first_name", firstName);
        if (lastName != null)
            hashMap.put("last_name", lastName);
        hashMap.put("birthyear", String.valueOf(birthyear));
        postRequest(url, hashMap, generateRequestListener(listener));
    }

    /**
     * Shared reply handling for registration and user update. A non-String reply is an error;
     * otherwise onSuccess gets the raw reply with false when data is a string and true for any
     * other JSON value, such as an object. A reply without a data field fails with "Wrong format".
     */
    private RequestListener generateRequestListener(final QuickRegisterListener listener) {
        return new RequestListener() {
            @Override
            public void onRequestSucceed(Object object) {
                if (!(object instanceof String)) {
                    listener.onError("No data returned");
                    return;
                }
                try {
                    JSONObject rootObject = new JSONObject((String) object);
                    if (rootObject.get("data") instanceof String)
                        listener.onSuccess(object, false);
                    else
                        listener.onSuccess(object, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError("Wrong format " + e.getMessage());
                }
            }

            @Override
            public void onRequestError(ServerError error) {
                listener.onError(error.getMessage());
            }
        };
    }

    /**
     * Uses the same reply handling as generateRequestListener, but allows a null listener, in
     * which case both callbacks return without doing anything.
     */
    public void updatePicture(String picture, final QuickRegisterListener listener) {
        String url = ServerApiManager.getPictureUpdatePath();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("picture", picture);
        postRequest(url, hashMap, new RequestListener() {

            @Override
            public void onRequestSucceed(Object object) {
                if (listener == null)
                    return;
                if (!(object instanceof String)) {
                    listener.onError("No data returned");
                    return;
                }
                try {
                    JSONObject rootObject = new JSONObject((String) object);
                    if (rootObject.get("data") instanceof String)
                        listener.onSuccess(object, false);
                    else
                        listener.onSuccess(object, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError("Wrong format " + e.getMessage());
                }
            }

            @Override
            public void onRequestError(ServerError error) {
                if (listener == null)
                    return;
                listener.onError(error.getMessage());
            }
        });
    }

    /**
     * Returns a listener that ignores both outcomes, for posts whose result is not needed.
     */
    private RequestListener getEmptyListener() {
        return new RequestListener() {
            @Override
            public void onRequestSucceed(Object object) {
            }

            @Override
            public void onRequestError(ServerError error) {
            }
        };
    }
}
