/*
 * Holds a spinner mode and an optional string resource title.
 */
package com.alvovan.lib.feature.shared.params

import androidx.annotation.StringRes

import com.alvovan.lib.enums.SpinnerMode

class SpinnerModeParams(val mode: SpinnerMode, @StringRes val title: Int? = null)
