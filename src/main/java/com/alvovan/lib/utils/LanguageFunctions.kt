package com.alvovan.lib.utils

// The function forms of the helpers in Language.kt; a separate file, as getAppLanguage() and
// getDeviceLanguage() are also the JVM names of the properties' getters there.

fun getAppLanguage(): String? = appLanguage

fun getDeviceLanguage(): String = deviceLanguage

fun shortHandLanguage(language: String): String = language.shortHandLanguage()
