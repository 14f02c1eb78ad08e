/*
 * Defines one Event subclass for each onboarding and parental-gate step, each tied to its own
 * event-name string resource. Most carry only that name and the timestamp Event adds when it is
 * built. The others attach properties in one of two ways. Some write resolved string keys into
 * params in an init block. Others pass a map keyed by resource ids, which Event's constructor
 * turns into string keys.
 */
package com.alvovan.lib.managers.event

import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.RegistrationType

class OnboardingEvents {

    class OnBoardingFreshInstall() : Event(R.string.event_fresh_install)
    class OnBoardingWelcomeScreenPresented : Event(R.string.event_onboarding_welcome_screen_presented)

    class OnBoardingDrawStarPresented : Event(R.string.event_onboarding_draw_star_presented)

    class OnBoardingUserTypePresented : Event(R.string.event_onboarding_usertype_presented)

    class OnBoardingAgeLanguagePresented : Event(R.string.event_onboarding_age_language_presented)
    class OnBoardingForgotPasswordPresented : Event(R.string.event_onboarding_forgot_password_presented)
    class OnBoardingForgotPasswordSentPresented : Event(R.string.event_onboarding_forgot_password_sent_presented)

    class OnBoardingAgeLanguageSelected(ageGroup : String, ageGroupId : String, childNickname: String, language: String, languageId : String) :
        Event(R.string.event_onboarding_age_language_selected) {
        init {
            // params is keyed by resolved text, so each key is looked up by hand, which is the
            // same lookup Event's set does.
            params.put(AlvoVanApplication.getStr(R.string.prop_age_group), ageGroup)
            params.put(AlvoVanApplication.getStr(R.string.prop_child_nickname), childNickname)
            params.put(AlvoVanApplication.getStr(R.string.prop_language), language)
            params.put(AlvoVanApplication.getStr(R.string.prop_agegroup_id), ageGroupId)
            params.put(AlvoVanApplication.getStr(R.string.prop_language_id), languageId)
        }
    }

    class OnBoardingJoinPresented : Event(R.string.event_onboarding_join_presented)

    class OnBoardingCompleteRegistration : Event(R.string.event_onboarding_complete_registration_presented)

    class RegistrationDone(type: RegistrationType) : Event(R.string.event_registration_done) {
        init {
            // The key is already a String, so this is the plain map assignment and not Event's
            // resource-id set operator.
            params[AlvoVanApplication.getStr(R.string.prop_type)] = RegistrationType.getLabel(type)
        }
    }

    class OnBoardingJoinXPressed : Event(R.string.event_onboarding_join_x_pressed)

    class OnBoardingLoginEmailSelected : Event(R.string.event_onboarding_login_email_selected)

    class OnBoardingLoginGoogleSelected : Event(R.string.event_onboarding_login_google_selected)

    class OnBoardingLoginFacebookSelected : Event(R.string.event_onboarding_login_facebook_selected)

    /**
     * Event's map constructor resolves the resource-id key before the primary constructor runs, so
     * the timestamp is then added to the already converted map.
     */
    class OnBoardingParentYearOfBirthDone(yearOfBirth: String) : Event(R.string.event_onboarding_parents_age_done, hashMapOf(R.string.prop_parents_year_of_birth to yearOfBirth))

    class ParentalGatePresented : Event(R.string.event_parental_gate_presented)

    /**
     * The values are held as Any, so the Int age and the Boolean keep their types instead of
     * becoming strings like the timestamp.
     */
    class ParentalGateButtonPressed(selectedAge: Int, actionAllowed: Boolean) :
        Event(R.string.event_parental_gate_button_pressed, hashMapOf(R.string.prop_parents_year_of_birth to selectedAge, R.string.prop_action_allowed to actionAllowed))

}
