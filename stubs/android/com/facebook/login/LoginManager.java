// Stand-in for the Facebook SDK's login LoginManager (see com.facebook.FacebookSdk). There is no Facebook
// app or dialog here: a login signs in the stand-in user (com.facebook.StandInUser) at once and answers
// the registered callback on the main thread.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.StandInUser;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager sInstance = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return sInstance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    // The stand-in keeps no session to end.
    public void logOut() {
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        LoginResult result = new LoginResult(StandInUser.accessToken());
        FacebookCallback<LoginResult> target = callback;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onSuccess(result));
        }
    }
}
