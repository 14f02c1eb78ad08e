package com.alvovan.lib.feature.player.enums

/**
 * Interactive types, which are specific for the show mode
 */
enum class InteractiveShowType {
    ShowOnLoad,
    HideOnTap,
    ShowOnTap;

    /**
     * ShowOnLoad needs no tap, while both tap types are interactive.
     */
    fun isInteractive(): Boolean {
        return when (this) {
            ShowOnLoad -> false
            HideOnTap,
            ShowOnTap -> true
        }
    }
}
