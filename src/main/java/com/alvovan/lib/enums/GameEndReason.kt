/*
 * Lists the reasons a game can end, each tied to a string resource; getLabel resolves that
 * resource through the application context, so the text follows the app's current resources.
 */
package com.alvovan.lib.enums

import androidx.annotation.StringRes
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.R

enum class GameEndReason(@StringRes val resId: Int) {
    Offer(R.string.value_offer),
    Skipped(R.string.value_skipped),
    Completed(R.string.value_completed),
    Exit(R.string.value_exit_game),
    AppTerminated(R.string.value_app_terminated),
    EndScreenX(R.string.value_end_screen_x),
    GameLoadingFailed(R.string.value_game_loading_failed);

    companion object {
        fun getLabel(type: GameEndReason): String = AlvoVanApplication.getAppContext().resources.getString(type.resId)
    }


}
