/*
 * Three-way choice of a follow-up action that callers branch on.
 */
package com.alvovan.lib.enums

enum class NextActionAfterPlayer {
    DoNothing, AutoPlay, ShowRateUsDialog
}
