package com.alvovan.lib.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only when the action exists from the current destination, so a second tap that
 * arrives after the first navigation is ignored instead of throwing.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    if (currentDestination?.getAction(direction.actionId) != null) {
        navigate(direction)
    }
}
