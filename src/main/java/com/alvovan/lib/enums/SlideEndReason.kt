package com.alvovan.lib.enums

import androidx.annotation.StringRes
import com.alvovan.lib.R

/**
 * Why a slide ended; resId is the analytics label.
 */
enum class SlideEndReason(@StringRes val resId: Int) {
    GameCompleted(R.string.value_completed),
    GameExit(R.string.value_exit_game),
    GameEndUndefined(R.string.value_game_end_undefined),
    SlideNext(R.string.value_slide_next),
    SlideBack(R.string.value_slide_back),
    SlideCompleted(R.string.value_slide_completed)
}
