/*
 * Builds share texts and links from the server base URL and the market path, and fires intents
 * from any Context: text goes through a chooser over ACTION_SEND, and pages go to whichever app
 * handles ACTION_VIEW. Both intents add FLAG_ACTIVITY_NEW_TASK, which a Context that is not an
 * Activity needs in order to start an activity.
 */
package com.alvovan.lib.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alvovan.lib.R;
import com.alvovan.lib.server.ServerApiManager;
import com.alvovan.lib.server.entities.AlbumStore;

public class ShareUtils {

    /**
     * Shares the game's name and its store link through the system share sheet.
     */
    public static void shareGame(Context context, AlbumStore albumStore) {
        if (context == null || albumStore == null) {
            return;
        }
        // For pk 42, the link is concatBaseUrl applied to MARKET_PATH followed by "albumStore/42";
        // the game's name goes on the line above it.
        String link = ServerApiManager.concatBaseUrl(ServerApiManager.MARKET_PATH + "albumStore/" + albumStore.getPk());
        share(context, albumStore.getGameName() + "\n" + link);
    }

    /**
     * Opens the page in the browser.
     */
    public static void openCustomTabUrl(Context context, String url) {
        // No custom tab is used here; the page goes to the external handler.
        openExternalUrl(context, url);
    }

    public static void openExternalUrl(Context context, String url) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.loge("No app to open " + url);
        }
    }

    /**
     * The invitation text: the app's name and the link to its games.
     */
    public static String getMessageForShareAlvoVanBySms(Activity activity) {
        // Unlike the other helpers, this one does not check activity for null.
        return activity.getString(R.string.app_name) + " " + ServerApiManager.concatBaseUrl(ServerApiManager.MARKET_PATH);
    }

    public static void handleShare(Activity activity, String text) {
        share(activity, text);
    }

    private static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
