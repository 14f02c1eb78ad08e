/*
 * Keeps unsent reports as one JSON list in ComplexPreferences under one key. postOfflineResults
 * first takes the whole list out of the preferences, then posts each report. Each failure puts
 * that report back through keep, which reads the list, appends to it and writes it again, so
 * failed reports wait for the next call.
 */
package com.alvovan.lib.postresults.handlers;

import br.com.kots.mob.complex.preferences.ComplexPreferences;

import com.alvovan.lib.managers.RequestsManager;
import com.alvovan.lib.server.common.ServerError;
import com.alvovan.lib.server.listeners.RequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Sends again the game results that are kept in the preferences because they could not be sent
 * when the game ended. A result that fails again is kept for the next try.
 */
public class PostGameResultHandler {

    private static final String OFFLINE_RESULTS = "offline_game_results";

    private final ComplexPreferences preferences;

    private PostGameResultHandler(ComplexPreferences preferences) {
        this.preferences = preferences;
    }

    public static PostGameResultHandler newInstance(ComplexPreferences preferences) {
        return new PostGameResultHandler(preferences);
    }

    public void postOfflineResults() {
        OfflineResults stored = preferences.getJsonObject(OFFLINE_RESULTS, OfflineResults.class);
        // Nothing is sent, and the stored list stays, when there is no list, it is empty, or
        // RequestsManager has no instance yet.
        if (stored == null || stored.results.isEmpty() || RequestsManager.getInstance() == null) {
            return;
        }
        // The list is removed before sending, so a second call while requests are running finds
        // nothing and does not post them again. Only the failures come back.
        preferences.removeObject(OFFLINE_RESULTS);
        preferences.commit();
        for (final OfflineResult result : stored.results) {
            RequestsManager.getInstance().PostGameResults(result.url, result.params, new RequestListener() {
                @Override
                public void onRequestSucceed(Object response) {
                }

                // Success needs no step, since the report was already removed from storage; an
                // error adds it back.
                @Override
                public void onRequestError(ServerError error) {
                    keep(result);
                }
            });
        }
    }

    /**
     * Reads the stored list afresh, because other failures may have added to it since, starts a
     * new list when none exists, and appends the report.
     */
    private void keep(OfflineResult result) {
        OfflineResults stored = preferences.getJsonObject(OFFLINE_RESULTS, OfflineResults.class);
        if (stored == null) {
            stored = new OfflineResults();
        }
        stored.results.add(result);
        preferences.putJsonObject(OFFLINE_RESULTS, stored, OfflineResults.class);
        preferences.commit();
    }

    /**
     * A report's URL and form fields, as RequestsManager.PostGameResults takes them.
     */
    static class OfflineResult {
        String url;
        HashMap<String, String> params;
    }

    /**
     * Wraps the list in one object so that it can be read and written as a single JSON entry under
     * OFFLINE_RESULTS.
     */
    static class OfflineResults {
        List<OfflineResult> results = new ArrayList<>();
    }
}
