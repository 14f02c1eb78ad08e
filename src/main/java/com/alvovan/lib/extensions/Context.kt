package com.alvovan.lib.extensions

import android.content.Context
import android.os.Build
import java.util.Locale

/**
 * The locale the app's resources are shown in.
 */
val Context.currentLocale: Locale
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales[0] else resources.configuration.locale
