/*
 * Holds SharedPreferences key names as compile-time constants, which are inlined into callers. The
 * stored string, not the constant name, identifies saved data, and spelling styles are mixed, so
 * values must be copied exactly.
 */
package com.alvovan.lib.enums

object SharedPrefKey {
    const val CLOSE_FACEBOOK_SESSION = "closeFacebookSession"
    const val DISCONNECT_FROM_GOOGLE_PLUS = "disconnectFromGooglePlus"
    const val GUIDED_PLAY_ENABLED = "GUIDED_PLAY_ENABLED"
    const val GAME_MUSIC_ENABLED = "GAME_MUSIC_ENABLED"

    /**
     * Changing any value here, say isPro, leaves data saved under the old key unread.
     */
    const val IS_PRO = "isPro"
    const val IS_IN_SCHOLARSHIP = "isInScholarship"
    const val IS_IN_FREEMIUM_PLAN = "isInFreemiumPlan"

    const val APP_VERSION = "appVersion"
    const val COMPLETED_GAMES_COUNT = "completedGamesCount"
    const val PRELOADED_GAME = "preLoadedGame"
    const val CACHE_EXISTS = "cacheExists"

    const val RATED_THE_APP_ALREADY = "ratedTheApp"



    const val NEWLY_DOWNLOADED_GAMES_COUNTER = "newlyDownloadedGamesCounter"

    const val FIRST_TIME_WELCOME_LAUNCH = "first_time_welcome_launch"
    const val RATE_US_ONBOARDING_LAUNCH = "rate_us_onboarding_launch"
    const val DRAW_STAR_LAUNCH = "draw_star_launch"

    const val GCM_REGISTRATION_ID = "gcmRegistrationId"

    const val LANGUAGE_TAG = "languageTag"

    const val DEEP_LINK_OFFER_PAGE_ID = "deep_link_offer_page_id"
    const val FIRST_TIME_LAUNCH = "first_time_launch"

    const val WINBACK_DONT_SHOW_DIALOG = "winback_dont_show_dialog"
    const val PARENTAL_GATE_AGE = "parental_gate_age"

    const val ONBOARDING_FINISHED = "onboarding_finished"
    const val HIDDEN_FLAG_ADDED = "games_updated_with_hidden_flag"

}
