package com.alvovan.lib.listeners;

import java.util.HashMap;

/**
 * A deep-link listener that also follows the parents' dashboard pages.
 */
public interface ParentsDashboardListener extends DeepLinkListener {
    void onStart(HashMap<String, String> metaData);

    void onSuccess(HashMap<String, String> metaData);

    void onStore();
}
