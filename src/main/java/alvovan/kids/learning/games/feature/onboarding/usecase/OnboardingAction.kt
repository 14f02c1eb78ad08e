package alvovan.kids.learning.games.feature.onboarding.usecase

import androidx.navigation.NavDirections

/**
 * What the onboarding flow does next. Not sealed: callers handle only the actions that matter to
 * them and let the rest pass.
 */
abstract class OnboardingAction

/**
 * A non-mandatory navigation (the winback offer) may be skipped, and is then treated like Complete.
 */
class Navigate(val direction: NavDirections, val isMandatoryNavigation: Boolean = true) : OnboardingAction()

object Complete : OnboardingAction()

/**
 * The local profile values pass but the server lacks them, so the profile is sent again.
 */
object UpdateProfileAndRetry : OnboardingAction()
