/*
 * Base activity that keeps its window fullscreen and immersive, and tracks two flags: mActive,
 * true between onStart and onStop, and paused, true between onPause and onResume. While resumed,
 * it listens for local "connectivity_change" broadcasts and shows a no-internet popup when the
 * device is offline. Each onStart posts stored offline game results through PostGameResultHandler.
 * On destroy it strips drawables from the view tree that the subclass returns from parentView().
 */
package com.alvovan.lib.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.kots.mob.complex.preferences.ComplexPreferences;

import com.alvovan.lib.managers.RequestsManager;
import com.alvovan.lib.postresults.handlers.PostGameResultHandler;
import com.alvovan.lib.utils.Permissions;
import com.alvovan.lib.utils.UiHelper;
import com.alvovan.lib.views.popups.NoInternetPopup;

public abstract class BaseActivity extends GoogleSignInSupportFragmentActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Root of the view tree whose drawables are released in onDestroy; if it returns null,
     * unbindDrawables does nothing.
     */
    public abstract ViewGroup parentView();

    protected boolean mActive = false;
    protected Typeface boldTypeface;
    protected boolean paused = false;

    /**
     * Registered only from onResume to onPause. The connectivity check and any popup are posted to
     * the main looper, so both run on the main thread.
     */
    private BroadcastReceiver mNetworkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> setInternetConnected(RequestsManager.getInstance().isConnectedToInternet()));
        }
    };

    /**
     * Only the offline case acts; a restored connection shows or hides nothing.
     */
    private void setInternetConnected(boolean isConnected) {
        if (!isConnected) {
            NoInternetPopup.showPopup(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        boldTypeface = Typeface.createFromAsset(this.getAssets(), "font.ttf");
        setFullScreen();
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.mActive = true;

        // getInstance can return null here, and then offline results are not posted on this start.
        ComplexPreferences complexPreferences = ComplexPreferences.getInstance();
        if (complexPreferences != null) {
            PostGameResultHandler.newInstance(complexPreferences).postOfflineResults();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.mActive = false;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindDrawables(parentView());
        this.mActive = false;
    }

    /**
     * Works depth-first: it clears image and background drawables, then recurses into children,
     * then detaches the children from their parent.
     */
    private void unbindDrawables(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            imageView.setImageDrawable(null);
            imageView.setBackgroundDrawable(null);
        }

        // Clearing the callback before dropping the background keeps the drawable from holding a
        // reference back to this view.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        view.setBackgroundDrawable(null);

        // AdapterView children are neither visited nor removed, because AdapterView rejects
        // removeAllViews. The catch handles any other ViewGroup that throws.
        if (view instanceof ViewGroup && !(view instanceof AdapterView<?>)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            try {
                ((ViewGroup) view).removeAllViews();
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        // Unregistering before super.onPause pairs with the registration in onResume, so the
        // receiver is never registered twice.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mNetworkChangeReceiver);
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flags and immersive mode are applied again because system bars may have come back
        // while the activity was in the background.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setFullScreen();
        paused = false;
        LocalBroadcastManager.getInstance(this).registerReceiver(mNetworkChangeReceiver,
                new IntentFilter("connectivity_change"));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public boolean isActive() {
        return this.mActive;
    }

    public void setFullScreen() {
        // The flags are computed once and captured by the listener below, so a re-hide uses the
        // same set.
        int flags = getFlags();
        getWindow().getDecorView().setSystemUiVisibility(flags);
        UiHelper.hideNavigationBarAndEnableFullscreen(BaseActivity.this);
        final View decorView = getWindow().getDecorView();
        // When SYSTEM_UI_FLAG_FULLSCREEN clears, the status bar has come back, so the immersive
        // flags are applied again.
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                decorView.setSystemUiVisibility(flags);
                UiHelper.hideNavigationBarAndEnableFullscreen(BaseActivity.this);
            }
        });
    }

    /**
     * From KitKat on, IMMERSIVE_STICKY is added, so a swipe shows the bars only for a moment.
     * Older versions get the same set without it.
     */
    private int getFlags() {
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        return flags;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Puts a fixed key/value pair into the bundle before the superclass saves, so the saved
        // state always has at least one entry.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs after super, so fragments are dispatched first and then the app's Permissions
        // helper gets the same result.
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
