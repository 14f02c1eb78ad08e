package com.alvovan.lib.utils

import android.content.res.Resources
import android.os.Build
import com.alvovan.lib.managers.SharedPrefManager

/**
 * The language tag of the content language the user chose ("en-US"), or null before a choice.
 */
val appLanguage: String?
    get() = SharedPrefManager.getInstance().getStringOrNull("languageTag")

/**
 * The device's own language tag, whatever language the app shows.
 */
val deviceLanguage: String
    get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Resources.getSystem().configuration.locales[0]
            else Resources.getSystem().configuration.locale).toLanguageTag()

/**
 * The language part of a tag: "en-US" gives "en".
 */
fun String.shortHandLanguage(): String = substringBefore("-")
