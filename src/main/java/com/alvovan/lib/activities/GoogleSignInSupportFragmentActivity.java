/*
 * Sends activity results first to a Facebook CallbackManager, if one was set through
 * setCallbackManager. Only results it does not consume reach the superclass. On destroy it also
 * clears the Utils text line cache.
 */
package com.alvovan.lib.activities;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.alvovan.lib.utils.LogUtils;

public class GoogleSignInSupportFragmentActivity extends AppCompatActivity {

    private CallbackManager callbackManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no manager set, or when the manager returns false, the result falls through to
        // super.
        if (callbackManager != null && callbackManager.onActivityResult(requestCode, resultCode, data)) {
            LogUtils.log("fb activity result passed");
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setCallbackManager(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
    }

    @Override
    protected void onDestroy() {
        Utils.clearTextLineCache();
        super.onDestroy();
    }
}
