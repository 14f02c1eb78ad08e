package com.alvovan.lib.enums

import androidx.annotation.StringRes
import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication

/**
 * What carried a deep link into the app; the label is the analytics value.
 */
enum class DeepLinkOrigin(@StringRes val resId: Int) {
    Email(R.string.value_email),
    PushNotification(R.string.value_push_notification),
    InAppPush(R.string.value_in_app_push);

    companion object {
        fun getLabel(origin: DeepLinkOrigin): String = AlvoVanApplication.getStr(origin.resId)
    }
}
