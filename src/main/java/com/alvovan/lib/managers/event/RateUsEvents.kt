/*
 * Defines the analytics events for the rate-us flow. Each class passes a string resource to Event.
 * Only the two RateAppSelected classes add parameters, writing into the inherited params through
 * set in their init blocks. RateAppSelectedAfterGame extends RateAppSelected, so the parent init
 * runs first and writes the action name and star count. The child init then adds the reason,
 * screen type, locale and nickname.
 */
package com.alvovan.lib.managers.event

import androidx.annotation.StringRes
import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.RatingScreenType

class RateUsEvents {

    /**
     * Open so that RateAppSelectedAfterGame can reuse its parameters. The action name is stored as
     * localized yes or no text read from the application context, not as a boolean. For example,
     * clickedRateUs true stores the text of R.string.value_yes.
     */
    open class  RateAppSelected(clickedRateUs: Boolean, numberStarsSelected: Int? = null): Event(R.string.rate_app_selected) {

        init {
            set(params, R.string.prop_action_name,
                    AlvoVanApplication.getAppContext().getString(if (clickedRateUs) R.string.value_yes else R.string.value_no))
            set(params, R.string.number_stars_selected, numberStarsSelected)
        }

    }

    class RateAppSelectedAfterGame(clickedRateUs: Boolean, locale: String, nickname: String,
                            @StringRes ratingReason: Int? = null, numberStarsSelected: Int? = null,
                            screenType: RatingScreenType?):
            RateAppSelected(clickedRateUs, numberStarsSelected) {

                /**
                 * ratingReason is a string resource id and is resolved to its text only when it is
                 * non-null. The screen type is stored by its label, and only when a screen type is
                 * given.
                 */
                init {
                    set(params, R.string.prop_action_type, ratingReason?.let { AlvoVanApplication.getAppContext().getString(it) })
                    set(params, R.string.prop_screen_type, screenType?.label)
                    set(params, R.string.prop_locale, locale)
                    set(params, R.string.prop_nickname, nickname)
                }
         }

    class RateAppScreenPresented: Event(R.string.onboarding_rate_us_screen_presented)

    class RateAppDrawingStart: Event(R.string.onboarding_rate_us_drawing_start)

    class RateAppButtonEnable: Event(R.string.onboarding_rate_us_screen_button_enable)

    class RateAppButtonPressed: Event(R.string.onboarding_rate_us_screen_button_pressed)

    class RateAppCompleteScreenPresented: Event(R.string.onboarding_rate_us_complete_screen_presented)

    class RateAppCompleteStarsLaterButtonPressed: Event(R.string.onboarding_rate_us_complete_stars_later_button_pressed)

    class RateAppCompleteStarsFiveStarsButtonPressed: Event(R.string.onboarding_rate_us_complete_stars_5stars_button_pressed)

    class RateAppExternalScreenPresented: Event(R.string.onboarding_rate_us_external_screen_presented)
}
