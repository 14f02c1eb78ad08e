package com.alvovan.lib.managers;

import android.webkit.CookieManager;

import com.alvovan.lib.server.ServerApiManager;

import java.util.Map;

/**
 * Keeps the web views' cookies in step with the session cookies the app stores.
 */
public class WebviewCookieRemovalService {

    public static void clearCookies() {
        CookieManager.getInstance().removeAllCookies(null);
    }

    /**
     * Gives the web views the stored session cookie for the server's pages.
     */
    public static void setCookieOnLogin() {
        Map<String, String> cookies = SharedPrefManager.getInstance().getCookies();
        String sessionId = cookies.get("sessionid");
        if (sessionId != null) {
            CookieManager.getInstance().setCookie(ServerApiManager.getServerApiBaseUrl(), "sessionid=" + sessionId + "; path=/");
        }
    }
}
