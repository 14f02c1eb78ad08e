package com.alvovan.lib.common;

import com.alvovan.lib.application.AlvoVanApplication;

/**
 * Deep-link constants. Links come as DEEP_LINK_SCHEMA://action/... or as web links on the server's
 * host; the *_SCHEMA prefixes are cut off a link to leave its argument.
 */
public class Params {

    public static final String DEEP_LINK_SCHEMA = "kidsgames";

    /**
     * The server's host without its port, as Uri.getHost() gives it.
     */
    public static final String DEEP_LINK_HTTP_HOST = AlvoVanApplication.DEEP_LINK_HTTP_HOST.split(":")[0];

    public static final String DEEP_LINK_INVITE_SCHEMA = DEEP_LINK_SCHEMA + "://invite/";
    public static final String DEEP_LINK_SHARE_COURSE_SCHEMA = DEEP_LINK_SCHEMA + "://share_url/";
    public static final String DEEP_LINK_PLAY_SCHEMA = DEEP_LINK_SCHEMA + "://appstore_popup/";
    public static final String DEEP_LINK_NEWS_SCHEMA = DEEP_LINK_SCHEMA + "://news/";
    public static final String DEEP_LINK_OFFER_SCHEMA = DEEP_LINK_SCHEMA + "://offer/";
}
