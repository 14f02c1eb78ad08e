/*
 * Shows a shared album page. It reads an album store pk from the intent extras, builds its share
 * URL, and opens that URL in a webview dialog when the user is logged in. It shows a toast and
 * finishes when the extras or the pk are missing. It also finishes when the dialog detaches or
 * closes, and on back.
 */
package com.alvovan.lib.activities.share;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.alvovan.lib.R;
import com.alvovan.lib.activities.GoogleSignInSupportFragmentActivity;
import com.alvovan.lib.dialogs.IOnDetachListener;
import com.alvovan.lib.dialogs.WebViewDialog;
import com.alvovan.lib.managers.LoginManager;
import com.alvovan.lib.managers.UiManager;
import com.alvovan.lib.server.ServerApiManager;

public class ShareWebViewActivity extends GoogleSignInSupportFragmentActivity implements IOnDetachListener, WebViewDialog.WebviewCloseListener {


    private static final String TAG = ShareWebViewActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are set before super.onCreate because requestWindowFeature must come before any
        // content is added to the window.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();

        Log.e(TAG, "bundle: " + bundle);

        if (bundle == null) {
            Toast.makeText(this.getBaseContext(), this.getString(R.string.can_not_use_assign_share),
                    Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // The "album_store_pk" extra wins; plain shared text (EXTRA_TEXT) is used only when that
        // key is absent.
        String albumStorePk = bundle.getString("album_store_pk");
        if (albumStorePk == null) {
            albumStorePk = bundle.getString(Intent.EXTRA_TEXT);
        }

        Log.e(TAG, "storePk: " + albumStorePk);

        if (albumStorePk == null) {
            Toast.makeText(this.getBaseContext(), this.getString(R.string.can_not_use_assign_share),
                    Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        String albumUrl = ServerApiManager.getShareURL(albumStorePk);
        Log.d(TAG, "assignurl: " + albumUrl);

        // When the user is not logged in, nothing is shown and the activity is not finished; it
        // stays open and empty.
        if (LoginManager.getInstance().isLoggedIn()) {
            showPage(albumUrl);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void showPage(String albumUrl) {
        UiManager.getInstance().openWebviewDialog(getSupportFragmentManager(), albumUrl, this);
        // Phones are held in sensor portrait while the page is open; tablets keep their current
        // orientation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    public void onDetached() {
        finish();
    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * finish is called after the default back handling, so the activity closes even when that
     * handling alone would not close it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
