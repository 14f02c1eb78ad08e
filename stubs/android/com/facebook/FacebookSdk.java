// Stand-in for the Facebook SDK's FacebookSdk (a sign-in and analytics service; a plain stand-in here).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    /**
     * The SDK is initialised with the app's context by its own manifest provider, which the stand-in
     * does not have: there is no context, and nothing of the SDK needs one.
     */
    public static Context getApplicationContext() {
        return null;
    }
}
