package com.alvovan.lib.enums

import androidx.annotation.StringRes
import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication

/**
 * How an account was created; the label is the analytics value.
 */
enum class RegistrationType(@StringRes val resId: Int) {
    Email(R.string.value_email);

    companion object {
        fun getLabel(type: RegistrationType): String = AlvoVanApplication.getStr(type.resId)
    }
}
