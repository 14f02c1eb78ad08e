package alvovan.kids.learning.games.feature.onboarding.viewmodel

import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.utils.AgeLanguageUtils

/**
 * The signed-in account has the fields the onboarding screens ask for: user type, language and
 * age group.
 */
fun profileFieldsSet(): Boolean =
    AgeLanguageUtils.isServerUserTypeExists() && AgeLanguageUtils.isServerLangExists() && AgeLanguageUtils.isServerAgeExists()

/**
 * The signed-in account also has what complete registration asks for: a name and a year of birth.
 */
fun profileExtendedFieldsSet(): Boolean {
    val account = LoginManager.getInstance().currentAccount ?: return false
    return !account.first_name.isNullOrEmpty() && (account.year_of_birth ?: 0) > 0
}
