/*
 * Picks the country code from the SIM, then the mobile network, then the application context's
 * current locale, and uppercases it; an empty string means all three gave nothing.
 */
package com.alvovan.lib.common

import android.content.Context
import android.telephony.TelephonyManager
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.extensions.getCurrentLocale
import java.util.Locale

/**
 * Return the ISO code of the country where the user located
 */
fun getCountryCode(): String {
    val context = AlvoVanApplication.getAppContext()
    var countryCode: String?
    try {
        val manager = context
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val simCountryIso = manager.simCountryIso
        val networkCountryIso = manager.networkCountryIso

        countryCode = simCountryIso
        // An empty value counts as missing, and any exception here also falls through to the
        // locale below.
        if (countryCode == null || countryCode.isEmpty()) {
            countryCode = networkCountryIso
        }

        if (countryCode != null && countryCode.isNotEmpty()) {
            // Locale.US keeps the case mapping independent of the device language.
            return countryCode.uppercase(Locale.US)
        }
    } catch (e: Exception) {
    }

    countryCode = context.getCurrentLocale().country
    if (countryCode != null) {
        return countryCode.uppercase(Locale.US)
    }

    return ""
}
