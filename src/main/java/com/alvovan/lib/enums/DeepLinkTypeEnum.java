/*
 * Maps the short keys that name deep links to constants, each paired with the fully qualified name
 * of the activity class that handles it. Every constant except NON_DEEPLINK points at the same
 * MarketActivity class. fromString is the lookup from a raw key to a constant, with NON_DEEPLINK
 * as the catch-all result.
 */
package com.alvovan.lib.enums;

public enum DeepLinkTypeEnum {
    /**
     * Empty key and empty class; fromString never matches it directly and returns it only when no
     * other key matches.
     */
    NON_DEEPLINK("", ""),
    PROFILE("profile", "alvovan.kids.learning.games.activities.MarketActivity"),
    LOGIN("login", "alvovan.kids.learning.games.activities.MarketActivity"),
    LOGOUT("logout", "alvovan.kids.learning.games.activities.MarketActivity"),
    PLAY("play", "alvovan.kids.learning.games.activities.MarketActivity"),
    NEWS("news", "alvovan.kids.learning.games.activities.MarketActivity"),
    APPSTORE_POPUP("appstore_popup", "alvovan.kids.learning.games.activities.MarketActivity"),
    ALBUM("album", "alvovan.kids.learning.games.activities.MarketActivity"),
    INVITE("invite", "alvovan.kids.learning.games.activities.MarketActivity"),
    ALBUMSTORE("albumstore", "alvovan.kids.learning.games.activities.MarketActivity"),
    COURSE("course", "alvovan.kids.learning.games.activities.MarketActivity"),
    COURSE_PLAY("courseplay", "alvovan.kids.learning.games.activities.MarketActivity"),
    /**
     * Differs from ALBUMSTORE only in letter case; the equals comparison is case-sensitive, so
     * "albumStore" gives GAME_CONTENT and "albumstore" gives ALBUMSTORE.
     */
    GAME_CONTENT("albumStore", "alvovan.kids.learning.games.activities.MarketActivity"),
    OFFER("offer", "alvovan.kids.learning.games.activities.MarketActivity"),
    SHARE_COURSE("share_url", "alvovan.kids.learning.games.activities.MarketActivity"),
    SAVE_OFFLINE("save_offline", "alvovan.kids.learning.games.activities.MarketActivity"),
    TRACK_EVENT("track_event", "alvovan.kids.learning.games.activities.MarketActivity"),
    /**
     * Dotted keys are compared as whole strings, so "pd.assign" alone matches neither PARENT_START
     * nor PARENT_SUCCESS.
     */
    PARENT_START("pd.assign.start", "alvovan.kids.learning.games.activities.MarketActivity"),
    PARENT_SUCCESS("pd.assign.success", "alvovan.kids.learning.games.activities.MarketActivity"),
    PARENT_STORE("store","alvovan.kids.learning.games.activities.MarketActivity");



    private final String mDeepLinkType;
    /**
     * Held as a plain class-name string, so nothing checks that the class exists until a caller
     * resolves it.
     */
    private final String mDestinationClass;


    DeepLinkTypeEnum(String deepLinkType, String destinationClass) {
        mDeepLinkType = deepLinkType;
        mDestinationClass = destinationClass;
    }

    public String getValue() {
        return mDeepLinkType;
    }
    public String getDestinationClass() {
        return mDestinationClass;
    }

    /**
     * Tests the keys one by one with exact, case-sensitive equals; since all keys differ, the
     * order of the checks does not change the result. A null argument throws NullPointerException
     * on the first equals call. For example, "Play" matches nothing and yields NON_DEEPLINK.
     */
    public static DeepLinkTypeEnum fromString(String deepLinkType) {
        if (deepLinkType.equals(PROFILE.getValue()))
            return PROFILE;
        if (deepLinkType.equals(ALBUMSTORE.getValue()))
            return ALBUMSTORE;
        if (deepLinkType.equals(INVITE.getValue()))
            return INVITE;
        if (deepLinkType.equals(NEWS.getValue()))
            return NEWS;
        if (deepLinkType.equals(APPSTORE_POPUP.getValue()))
            return APPSTORE_POPUP;
        if (deepLinkType.equals(LOGIN.getValue()))
            return LOGIN;
        if (deepLinkType.equals(LOGOUT.getValue()))
            return LOGOUT;
        if (deepLinkType.equals(ALBUM.getValue()))
            return ALBUM;
        if (deepLinkType.equals(PLAY.getValue()))
            return PLAY;
        if (deepLinkType.equals(OFFER.getValue()))
            return OFFER;
        if (deepLinkType.equals(COURSE.getValue()))
            return COURSE;
        if (deepLinkType.equals(COURSE_PLAY.getValue()))
            return COURSE_PLAY;
        if (deepLinkType.equals(SHARE_COURSE.getValue()))
            return SHARE_COURSE;
        if (deepLinkType.equals(SAVE_OFFLINE.getValue()))
            return SAVE_OFFLINE;
        if (deepLinkType.equals(GAME_CONTENT.getValue()))
            return GAME_CONTENT;
        if (deepLinkType.equals(TRACK_EVENT.getValue()))
            return TRACK_EVENT;
        if (deepLinkType.equals(PARENT_START.getValue()))
            return PARENT_START;
        if (deepLinkType.equals(PARENT_SUCCESS.getValue()))
            return PARENT_SUCCESS;
        if (deepLinkType.equals(PARENT_STORE.getValue()))
            return PARENT_STORE;
        // Also reached for the empty string, because NON_DEEPLINK's own key is never tested.
        return NON_DEEPLINK;
    }
}
