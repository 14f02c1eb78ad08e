package com.alvovan.lib.extensions

import android.content.Context
import java.util.Locale

// The function form of currentLocale; a separate file, as both compile to getCurrentLocale(Context).
fun Context.getCurrentLocale(): Locale = currentLocale
