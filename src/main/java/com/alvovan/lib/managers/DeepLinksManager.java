/*
 * Routes link strings to in-app actions. handleLink parses the URL and checks whether it is an app
 * deep link, meaning it uses the custom scheme or the configured HTTP host with a recognized
 * prefix. Such a link is tracked, parsed into a DeepLink and dispatched by action type to a
 * handler; most handlers notify the registered DeepLinkListeners, and several first launch the
 * main activity and then notify after a delay on mHandler. Links starting with "safari" open in
 * the external browser. init must be called before getInstance returns a non-null instance, and
 * mDeepLink holds the most recently parsed link.
 */
package com.alvovan.lib.managers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.alvovan.lib.R;
import com.alvovan.lib.application.AlvoVanApplication;
import com.alvovan.lib.common.Params;
import com.alvovan.lib.enums.DeepLinkOrigin;
import com.alvovan.lib.enums.DeepLinkSource;
import com.alvovan.lib.enums.DeepLinkTypeEnum;
import com.alvovan.lib.listeners.DeepLinkListener;
import com.alvovan.lib.listeners.LoginListener;
import com.alvovan.lib.listeners.ParentsDashboardListener;
import com.alvovan.lib.managers.event.Events;
import com.alvovan.lib.managers.event.TrackEvent;
import com.alvovan.lib.server.ServerApiManager;
import com.alvovan.lib.server.common.ServerError;
import com.alvovan.lib.utils.DeepLink;
import com.alvovan.lib.utils.FileUtils;
import com.alvovan.lib.utils.ShareUtils;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeepLinksManager {

    public static final String TAG = DeepLinksManager.class.getSimpleName();

    private DeepLink mDeepLink;

    private static DeepLinksManager msInstance;

    /**
     * Iteration works on a snapshot, so listeners may register or unregister while a dispatch loop
     * is running without a concurrent modification error.
     */
    private CopyOnWriteArrayList<DeepLinkListener> mDeepLinkListeners = new CopyOnWriteArrayList<>();

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the instance, so
     * every delayed notification runs on that thread.
     */
    private final Handler mHandler = new Handler();

    private DeepLinksManager() {
    }


    /**
     * The extras are checked in order: the first key wins, and a null intent or one with neither
     * key counts as Email.
     */
    private DeepLinkOrigin getOrigin(Intent intent) {
        if (intent == null) {
            return DeepLinkOrigin.Email;
        }

        if (intent.hasExtra("mp_message_id")) {
            return DeepLinkOrigin.PushNotification;
        }

        if (intent.hasExtra("_fbSourceApplicationHasBeenSet")) {
            return DeepLinkOrigin.InAppPush;
        }

        return DeepLinkOrigin.Email;
    }

    /**
     * Creates the instance if needed and returns it; getInstance only returns what init has
     * already created.
     */
    public static DeepLinksManager init() {
        if (msInstance == null) {
            msInstance = new DeepLinksManager();
        }

        return msInstance;
    }

    public static DeepLinksManager getInstance() {
        return msInstance;
    }

    public boolean handleLink(FragmentActivity activity, String urlLink, DeepLinkSource deepLinkSource) {
        return handleLink(activity, null, urlLink, deepLinkSource);
    }

    /**
     * Returns true when the link was recognized as a deep link or an outer link and acted on, and
     * false otherwise so the caller can handle it.
     */
    public boolean handleLink(FragmentActivity activity, Intent intent, String urlLink, DeepLinkSource deepLinkSource) {
        Log.d(TAG, "handleLink: " + urlLink);

        Uri uri = Uri.parse(urlLink);
        if (isDeepLink(uri)) {
            // Tracking happens before parsing, so every recognized deep link is counted, including
            // NON_DEEPLINK ones that do nothing further.
            Tinalytics.track(new Events.DeepLinkWasUsed(getOrigin(intent), urlLink));
            mDeepLink = DeepLink.parse(uri);
            Log.d(TAG, "deeplink parsed: " + mDeepLink.getAction());
            switch (mDeepLink.getAction()) {
                case GAME_CONTENT:
                case ALBUM:
                case ALBUMSTORE:
                    handleAlbumDeeplink(mDeepLink, deepLinkSource, activity);
                    break;
                case PROFILE:
                    handleProfileDeepLink(mDeepLink);
                    break;
                case LOGIN:
                    handleLoginDeepLink(mDeepLink, activity);
                    break;
                case LOGOUT:
                    handleLogoutDeepLink();
                    break;
                case NEWS:
                    handleNewsDeepLink(mDeepLink, activity);
                    break;
                case PLAY:
                    handlePlayDeepLink(mDeepLink, deepLinkSource, activity);
                    break;

                case APPSTORE_POPUP:
                    handleGooglePlayLink(mDeepLink);
                    break;

                case INVITE:
                    handleInvite(mDeepLink, activity);
                    break;

                case OFFER:
                    handleOffer(mDeepLink, deepLinkSource, activity);
                    break;

                case COURSE:
                    handleCourseDeepLink(mDeepLink);
                    break;

                case COURSE_PLAY:
                    handleCoursePlayDeepLink(mDeepLink, deepLinkSource, activity);
                    break;

                case SHARE_COURSE:
                    handleShareCourse(mDeepLink);
                    break;

                case SAVE_OFFLINE:
                    handleSaveofflineLink();
                    break;

                case NON_DEEPLINK:
                    break;

                case TRACK_EVENT:
                    handleTrackEvent(mDeepLink);
                    break;

                case PARENT_START:
                    handleParentsStartEvent();
                    break;

                case PARENT_SUCCESS:
                    handleParentsSuccessEvent();
                    break;

                case PARENT_STORE:
                    handleParentsStoreEvent();
                    break;

                // Any action without its own case shows the coming soon toast.
                default:
                    AlvoVanApplication.showToast(R.string.coming_soon);
            }
            return true;
        } else if (isOuterLink(urlLink)) {
            handleOuterLink(urlLink, activity);
            return true;
        }

        return false;
    }

    /**
     * Each ParentsDashboardListener receives an empty metadata map; other listener types are
     * skipped.
     */
    private void handleParentsStartEvent() {
        HashMap<String , String> metaData = new HashMap<>();
        for (DeepLinkListener listener : mDeepLinkListeners) {
            if (listener instanceof ParentsDashboardListener) {
                ((ParentsDashboardListener)listener).onStart(metaData);
            }
        }
    }

    private void handleParentsSuccessEvent() {
        HashMap<String , String> metaData = new HashMap<>();
        for (DeepLinkListener listener : mDeepLinkListeners) {
            if (listener instanceof ParentsDashboardListener) {
                ((ParentsDashboardListener)listener).onSuccess(metaData);
            }
        }
    }

    private void handleParentsStoreEvent() {
        for (DeepLinkListener listener : mDeepLinkListeners) {
            if (listener instanceof ParentsDashboardListener) {
                ((ParentsDashboardListener)listener).onStore();
            }
        }
    }

    private void handleTrackEvent(DeepLink deepLink) {
        // Only Assigned_Successful triggers onAssigned; any other id is ignored.
        TrackEvent trackingEvent = TrackEvent.from(deepLink.getId());

        if (trackingEvent == TrackEvent.Assigned_Successful) {
            for (DeepLinkListener listener : mDeepLinkListeners) {
                listener.onAssigned();
            }
        }
    }

    private void handleAlbumDeeplink(DeepLink deepLink, DeepLinkSource deepLinkSource, FragmentActivity activity) {
        String uri = deepLink.getUri().toString();
        String [] splittedUri = uri.split("/");
        // The game id is the last path segment: ".../album/42" gives "42", and so does
        // ".../album/42/" because split drops trailing empty strings.
        String gameId = splittedUri[splittedUri.length - 1];

        // For external links the main activity is launched first, and listeners are notified 500
        // ms later on mHandler instead of immediately.
        if (deepLinkSource == DeepLinkSource.EXTERNAL) {
            launchMainActivity(new Bundle(), activity);

            mHandler.postDelayed(() -> {
                for (DeepLinkListener listener : mDeepLinkListeners) {
                    listener.onGameContent(gameId);
                }
            }, 500);
        } else {
            for (DeepLinkListener listener : mDeepLinkListeners) {
                listener.onGameContent(gameId);
            }
        }
    }

    /**
     * Checks a link without tracking or handling it: false for non-deep links and unparseable
     * ones, true only when the action is NON_DEEPLINK.
     */
    public boolean isNonDeepLink(String urlLink) {
        Uri uri = Uri.parse(urlLink);
        if (!isDeepLink(uri)) {
            return false;
        }
        DeepLink deepLink = DeepLink.parse(uri);
        if (deepLink == null) {
            return false;
        }

        return deepLink.getAction() == DeepLinkTypeEnum.NON_DEEPLINK;
    }

    private void handleInvite(DeepLink deepLink, Activity activity) {
        String uri = deepLink.getUri().toString();
        // The invite text is whatever follows the invite schema prefix; if nothing follows, the
        // default SMS share message is used.
        String inviteText = uri.substring(Params.DEEP_LINK_INVITE_SCHEMA.length());
        if (TextUtils.isEmpty(inviteText)) {
            inviteText = ShareUtils.getMessageForShareAlvoVanBySms(activity);
        }
        ShareUtils.handleShare(activity, inviteText);
    }

    private void handleShareCourse(DeepLink deepLink) {
        String uri = deepLink.getUri().toString();
        // The course id is the rest of the link after the share-course prefix, delivered to
        // listeners after 100 ms.
        String courseId = uri.substring(Params.DEEP_LINK_SHARE_COURSE_SCHEMA.length());

        mHandler.postDelayed(() -> {
            for (DeepLinkListener listener : mDeepLinkListeners) {
                listener.onShareCourse(courseId);
            }
        }, 100);
    }

    private void handleGooglePlayLink(DeepLink deepLink) {
        String packageName;
        String uri = deepLink.getUri().toString();
        packageName = uri.substring(Params.DEEP_LINK_PLAY_SCHEMA.length());
        // If the link is the play schema followed by "com.example.app", this opens the store page
        // for that package id.
        String playStoreUrl = "https://play.google.com/store/apps/details?id=" + packageName;

        ShareUtils.openExternalUrl(AlvoVanApplication.getAppContext(), playStoreUrl);
    }

    private void handleNewsDeepLink(DeepLink deepLink, FragmentActivity activity) {
        String url = deepLink.getUri().toString();
        url = url.substring(Params.DEEP_LINK_NEWS_SCHEMA.length());
        // The news path is turned into a full server URL, and the dialog is only shown while the
        // activity exists and is not finishing.
        url = ServerApiManager.getFullURL(url, null);

        if (activity != null && !activity.isFinishing()) {
            UiManager.getInstance().openWebviewDialog(activity.getSupportFragmentManager(), url);
        }
    }

    private void handleLoginDeepLink(DeepLink deepLink, FragmentActivity activity) {

    }

    private void handleOffer(DeepLink deepLink, DeepLinkSource deepLinkSource, FragmentActivity activity) {
        String uri = deepLink.getUri().toString();
        // The offer id is stored in shared preferences under a fixed key; no listener is notified,
        // and only external links also launch the main activity.
        String offerId = uri.substring(Params.DEEP_LINK_OFFER_SCHEMA.length());
        SharedPrefManager.getInstance().putString("deep_link_offer_page_id", offerId);

        if (deepLinkSource == DeepLinkSource.EXTERNAL) {
            launchMainActivity(new Bundle(), activity);
        }
    }

    private void handleOuterLink(String urlLink, Activity activity) {
        String outerUrl = urlLink.replace("safari://", "http://");
        String separator = outerUrl.contains("?") ? "&" : "?";
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,  Uri.parse(outerUrl + separator + "bundle_id=" + AlvoVanApplication.getApplicationInstance().getBaseContext().getPackageName() + "&ver=" + ServerApiManager.API_VERSION));
        activity.startActivity(browserIntent);
    }

    private void handleLogoutDeepLink() {
        LoginManager.getInstance().logout(new LoginListener() {
            @Override
            public void alreadyLoggedIn() {

            }

            @Override
            public void alreadyLoggedOut() {
                // Posted to the main looper so the toast is shown from the main thread, whatever
                // thread delivers the callback.
                new Handler(Looper.getMainLooper()).post(()->{
                    AlvoVanApplication.showToast(R.string.logged_out);
                });
            }

            @Override
            public void onRequestSucceed(Object returnObject) {

            }

            @Override
            public void onRequestError(ServerError error) {

            }
        });
    }

    private void handleProfileDeepLink(DeepLink deepLink) {
        for (DeepLinkListener listener : mDeepLinkListeners) {
            listener.onProfileClicked(deepLink.getId());
        }
    }

    /**
     * Free space is checked before connectivity; either failure shows a toast and no listener is
     * notified.
     */
    private void handlePlayDeepLink(DeepLink deepLink, DeepLinkSource deepLinkSource, Activity activity) {
        String id = deepLink.getId();
        if (!FileUtils.isEnoughFreeSpace()) {
            AlvoVanApplication.showToast(R.string.no_enough_space_to_download);
            return;
        }
        if (!RequestsManager.getInstance().isConnectedToInternet()) {
            AlvoVanApplication.showToast(R.string.no_internet_connection);
            return;
        }
        Log.i(TAG, "Game is not on device, starting download game flow: " + deepLink.getId());
        if (deepLinkSource == DeepLinkSource.EXTERNAL) {
            Log.d(TAG, "External Deep Link, open activity (Game doesn't exist)");
            launchMainActivity(new Bundle(), activity);
            mHandler.postDelayed(() -> {
                for (DeepLinkListener listener : mDeepLinkListeners) {
                    listener.onGameInDownloadProgress(id);
                }
            }, 500);
        } else {
            for (DeepLinkListener listener : mDeepLinkListeners) {
                listener.onGameInDownloadProgress(id);
            }
        }
    }

    private boolean isOuterLink(String urlLink) {
        // Only reached when isDeepLink is false; any string starting with "safari" matches.
        return urlLink != null && urlLink.startsWith("safari");
    }

    private boolean isDeepLink(Uri uri) {
        if (uri == null) {
            return false;
        }

        // A custom scheme matches in any letter case; an HTTP link also needs the configured host
        // and a recognized prefix.
        if (uri.getScheme() != null && uri.getScheme().equalsIgnoreCase(Params.DEEP_LINK_SCHEMA)) {
            return true;
        }

        if (uri.getHost() == null) {
            return false;
        }

        Log.d(TAG, "isDeepLink: " + uri.getPath());

        Log.d(TAG, "isDeepLink " + uri.getHost()
                + " is host? " + uri.getHost().equalsIgnoreCase(Params.DEEP_LINK_HTTP_HOST)
                + " has prefix? " + DeepLink.isStartingWithPrefix(uri));

        if (uri.getHost().equalsIgnoreCase(Params.DEEP_LINK_HTTP_HOST) && DeepLink.isStartingWithPrefix(uri)) {
            return true;
        }

        Log.d(TAG, "isDeepLink? no");
        return false;
    }

    private void handleSaveofflineLink() {

    }

    private void launchMainActivity(Bundle extras, Activity activity) {
        Intent intent;
        try {
            // The destination class is loaded by name from the PLAY entry; if that class cannot be
            // found, nothing is launched and the stack trace is printed.
            Class dashboardClass = Class.forName(DeepLinkTypeEnum.PLAY.getDestinationClass());
            intent = new Intent(AlvoVanApplication.getAppContext(),
                    dashboardClass);
            intent.putExtras(extras);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adding the same listener twice makes it receive every notification twice, and unregister
     * removes only one occurrence.
     */
    public void registerDeepLinkListener(DeepLinkListener listener) {
        mDeepLinkListeners.add(listener);
    }

    public void unregisterDeepLinkListener(DeepLinkListener listener) {
        mDeepLinkListeners.remove(listener);
    }

    private void handleCourseDeepLink(DeepLink deepLink) {
        // ".../course/123" splits into two parts; the id "123" is accepted because it is all
        // digits, while "12a" or a link with a second "/course/" is ignored.
        String[] result = deepLink.getUri().toString().split("/course/");
        if (result.length != 2) {
            return;
        }

        if (!result[1].matches("[0-9]+")) {
            return;
        }

        // Course listeners are notified after 300 ms, whatever the link source.
        mHandler.postDelayed(() -> {
            for (DeepLinkListener listener : mDeepLinkListeners) {
                listener.onCourseClicked(result[1]);
            }
        }, 300);
    }

    private void handleCoursePlayDeepLink(DeepLink deepLink, DeepLinkSource deepLinkSource, Activity activity) {
        String[] result = deepLink.getUri().toString().split("/");
        if (result.length != 6) {
            return;
        }

        String courseId = result[3];
        String lessonId = result[4];
        String assignmentId = result[5];

        if (deepLinkSource == DeepLinkSource.EXTERNAL) {
            launchMainActivity(new Bundle(), activity);
            mHandler.postDelayed(() -> {
                for (DeepLinkListener listener : mDeepLinkListeners) {
                    listener.onCoursePlayClicked(courseId, lessonId, assignmentId);
                }
            }, 500);
        } else {
            for (DeepLinkListener listener : mDeepLinkListeners) {
                listener.onCoursePlayClicked(courseId, lessonId, assignmentId);
            }
        }
    }
}
