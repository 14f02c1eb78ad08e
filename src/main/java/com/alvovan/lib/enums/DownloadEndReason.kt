/*
 * How a game download ended; getLabel turns a reason into the text of its string resource.
 */
package com.alvovan.lib.enums

import androidx.annotation.StringRes
import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication

enum class DownloadEndReason(@StringRes val resId: Int) {
    Canceled(R.string.value_canceled),
    Completed(R.string.value_completed);

    companion object {
        /**
         * Reads through the application's context, so the application must already be created.
         */
        fun getLabel(reason: DownloadEndReason): String = AlvoVanApplication.getStr(reason.resId)
    }
}
