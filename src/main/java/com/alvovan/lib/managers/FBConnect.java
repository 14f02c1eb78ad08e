/*
 * Runs a Facebook login and turns it into a server-side connect. login() clears any prior Facebook
 * session, registers a result callback and requests public_profile and email; on success
 * queryTTServer reports onFacebookDone and asks the Graph API for the user's profile fields.
 * loginWithFacebook checks the access token, copies token, user id and any profile fields into a
 * parameter map and passes it to RequestsManager.facebookConnectRequest, whose outcome reaches the
 * FBConnectCallback as onLogin or onError. The builder-style setters share one CallbackManager,
 * which must be created before setupMainActivity and login use it.
 */
package com.alvovan.lib.managers;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.alvovan.lib.activities.GoogleSignInSupportFragmentActivity;
import com.alvovan.lib.server.common.ServerError;
import com.alvovan.lib.server.listeners.RequestListener;
import com.alvovan.lib.utils.LogUtils;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FBConnect {
    /**
     * Created once by setupCallbackManager and used both by the activity and by the LoginManager
     * callback registration; stays null until that call.
     */
    private CallbackManager callbackManager;
    private FBConnectCallback callback;

    public interface FBConnectCallback {
        void onFacebookDone();
        void onLogin(Object data, HashMap<String, String> result);
        void onError(String error);
        void onCancelled();
    }

    /**
     * Plain factory; each call returns a fresh instance with no callback and no CallbackManager.
     */
    public static FBConnect Builder(){
        return new FBConnect();
    }

    public FBConnect setCallback(FBConnectCallback callback){
        this.callback = callback;
        return this;
    }

    public FBConnect setupCallbackManager(){
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return this;
    }

    /**
     * Hands over whatever callbackManager currently holds, so setupCallbackManager must run first
     * or the activity receives null.
     */
    public FBConnect setupMainActivity(GoogleSignInSupportFragmentActivity mainActivity){
        mainActivity.setCallbackManager(callbackManager);
        return this;
    }

    public void login(Fragment fragment){
        // Fails fast, because every Facebook outcome below is reported through callback.
        if(callback == null) throw new RuntimeException("No callback provided");

        // Logging out first drops any existing Facebook session, so a previous session is not
        // carried into this login.
        com.facebook.login.LoginManager.getInstance().logOut();

        FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult result) {
                queryTTServer(callback, result);
            }

            @Override
            public void onCancel() {
                LogUtils.log("fblogin 4");
                callback.onCancelled();
            }

            @Override
            public void onError(FacebookException e) {
                LogUtils.log("fblogin 5");
                callback.onError(e.toString());
            }
        };

        com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager, loginCallback);

        com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(fragment.getActivity(), Arrays.asList("public_profile", "email"));
    }

    private void queryTTServer(FBConnectCallback callback, LoginResult result) {
        final FBConnectCallback that = callback;
            // Fires before the Graph request, so the caller learns the Facebook step finished
            // while the server connect is still pending.
            callback.onFacebookDone();
        // If user arrives null, user.has throws a NullPointerException that is caught below, so
        // only fbToken and facebook_id are sent.
        GraphRequest request = GraphRequest.newMeRequest(result.getAccessToken(), (user, graphResponse) -> {
            LogUtils.log("fblogin 8");
            loginWithFacebook(that, result, user);
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id, first_name, last_name, email, gender");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void loginWithFacebook(FBConnectCallback callback, LoginResult loginResult, JSONObject user) {
        // Without a token or user id no connect is attempted and the error goes straight to the
        // callback.
        if (loginResult == null || loginResult.getAccessToken() == null
                || TextUtils.isEmpty(loginResult.getAccessToken().getToken())
                || TextUtils.isEmpty(loginResult.getAccessToken().getUserId())) {
            callback.onError("No token or userid");
            return;
        }

        final HashMap<String, String> params = new HashMap<>(10);
        params.put("fbToken", loginResult.getAccessToken().getToken());
        params.put("facebook_id", loginResult.getAccessToken().getUserId());
        try {
            if (user.has("email")) {
                params.put("email", user.getString("email"));
            }
            if (user.has("first_name")) {
                params.put("first_name", user.getString("first_name"));
            }
            if (user.has("last_name")) {
                params.put("last_name", user.getString("last_name"));
            }
            if (user.has("gender")) {
                // Only the first letter is sent, e.g. "female" becomes "f".
                params.put("gender", user.getString("gender").substring(0, 1));
            }
        } catch (JSONException | NullPointerException e) {
            // Profile fields are optional; connect with whatever was collected
        } finally {
            // Runs in finally so the connect request goes out however the JSON reads ended; e.g.
            // if reading first_name throws, params still holds fbToken, facebook_id and email if
            // it was present.
            RequestsManager.getInstance().facebookConnectRequest(params, new RequestListener() {
                @Override
                public void onRequestSucceed(Object response) {
                    // onLogin receives the server response together with the same params map that
                    // was sent.
                    callback.onLogin(response, params);
                }
                @Override
                public void onRequestError(ServerError serverError) {
                    callback.onError(serverError.getMessage());
                }
            });
        }
    }
}
