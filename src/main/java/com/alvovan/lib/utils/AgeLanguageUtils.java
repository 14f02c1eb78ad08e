/*
 * Resolves the current age group, language and user type, preferring the logged-in account's value
 * when it is valid and otherwise falling back to values stored in local preferences. Each getter
 * has an optional variant that swaps a "not set" or invalid result for a caller-supplied default,
 * so callers get a sentinel such as ALL_AGES instead of zero. The setters write the local
 * preferences and, for age and language, also report an analytics property. Onboarding screens are
 * tracked by boolean flags that only count as passed while the matching stored values are also
 * valid.
 */
package com.alvovan.lib.utils;

import br.com.kots.mob.complex.preferences.ComplexPreferences;

import com.alvovan.lib.enums.UserType;
import com.alvovan.lib.managers.LoginManager;
import com.alvovan.lib.managers.Properties;
import com.alvovan.lib.managers.SharedPrefManager;
import com.alvovan.lib.managers.Tinalytics;
import com.alvovan.lib.repository.model.Account;
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase;
import com.alvovan.lib.server.Data;
import com.alvovan.lib.server.Language;

import io.reactivex.Single;

import java.util.Locale;

import org.koin.java.KoinJavaComponent;

public class AgeLanguageUtils {
    /**
     * Negative sentinels mean "no filter" and are only handed back as defaults; zero marks a value
     * the user has never chosen.
     */
    public static final int ALL_AGES = -1;
    public static final int AGE_NOT_SET = 0;
    public static final int LANG_NOT_SET = 0;
    public static final int ALL_LANGUAGES = -1;

    public static Integer getLanguageId() {
        return getOptionalLanguageId(ALL_LANGUAGES);
    }

    /**
     * Returns the server or local language id, or the given default when no language is set.
     */
    public static Integer getOptionalLanguageId(Integer defaultLanguageId) {
        int localLanguage = getLocalLanguage();
        // Example: an account with language 3 gives 3; an account with language 0 and a local
        // value of 5 gives 5; no account and no local value gives 0, which the next line turns
        // into the default.
        int languageToReturn = isServerLangExists() ? LoginManager.getInstance().getCurrentAccount().getPreferredLanguage() : localLanguage;
        // The account is fetched a second time here, but only after isServerLangExists has
        // confirmed it is non-null.
        return getNullableInt(languageToReturn, defaultLanguageId, LANG_NOT_SET);
    }

    public static int getLocalLanguage() {
        return ComplexPreferences.getInstance().getInteger("app_language_id", LANG_NOT_SET);
    }

    public static Integer getAgeId() {
        return getOptionalAgeId(ALL_AGES);
    }

    /**
     * Returns the server or local age group id, or the given default when no age is set.
     */
    public static Integer getOptionalAgeId(Integer defaultAgeId) {
        int localAge = getLocalAge();
        // Same resolution as for language: a valid account age group wins, otherwise the local
        // one, and AGE_NOT_SET becomes the default.
        int ageToReturn = isServerAgeExists() ? LoginManager.getInstance().getCurrentAccount().getPreferredAgeGroup() : localAge;
        return getNullableInt(ageToReturn, defaultAgeId, AGE_NOT_SET);
    }

    public static int getLocalAge() {
        return ComplexPreferences.getInstance().getInteger("app_age_id", AGE_NOT_SET);
    }

    public static void setChildNickname(String nickname) {
        SharedPrefManager.getInstance().putString("app_nickname", nickname);
    }

    public static String getChildNickname() {
        return SharedPrefManager.getInstance().getString("app_nickname");
    }

    public static void clearChildNickname() {
        SharedPrefManager.getInstance().removePreference("app_nickname");
    }

    public static Integer getUserType() {
        // UNDEFINED is returned when neither the account nor the local preference holds a valid
        // user type.
        return getOptionalUserType(UserType.UNDEFINED.getId());
    }



    public static Integer getOptionalUserType(Integer defaultUserTypeId) {
        int localType = getLocalType();
        // User types are checked by isUserTypeValid rather than a single sentinel, so both
        // UNDEFINED and UNKNOWN fall through to the default.
        int typeToReturn = isServerUserTypeExists() ? LoginManager.getInstance().getCurrentAccount().getUserType() : localType;

        return getNullableInt(typeToReturn, defaultUserTypeId, !isUserTypeValid(typeToReturn));
    }

    public static int getLocalType() {
        return ComplexPreferences.getInstance().getInteger("onboarding_type", UserType.UNDEFINED.getId());
    }

    /**
     * Compares with equals, so the boxed value and the sentinel match by value, not by identity.
     */
    private static Integer getNullableInt(Integer intToReturn, Integer intToDefault, Integer ignoredValue) {
        return getNullableInt(intToReturn, intToDefault, intToReturn.equals(ignoredValue));
    }

    private static Integer getNullableInt(Integer intToReturn, Integer intToDefault, boolean isIdInvalid) {
        // Either a null value or the caller's invalid flag yields the default unchanged.
        if(intToReturn == null || isIdInvalid) {
            // Int is invalid, default will be returned back
            return intToDefault;
        }
        return intToReturn;
    }

    public static boolean isAgeValid(int id) {
        return id != AGE_NOT_SET;
    }

    public static boolean isLangValid(int id) {
        return id != LANG_NOT_SET;
    }

    /**
     * Makes the user a parent and marks the user-type screen as passed in one step, so
     * isUserTypeScreenPassed becomes true.
     */
    public static void setDefaultLocalUserType() {
        setSelectedType(UserType.PARENT.getId());
        userTypeScreenPassed();
    }

    public static boolean isUserTypeValid(int id) {
        switch (UserType.get(id)) {
            case UNDEFINED:
            case UNKNOWN:
                return false;
            default:
                return true;
        }
    }

    public static boolean isUserTypeScreenPassed() {
        // The flag alone is not enough: if the stored type was reset to an invalid value, the
        // screen counts as not passed again.
        return ComplexPreferences.getInstance().getBoolean("user_type_screen_passed", false)
                && isUserTypeValid(getLocalType());
    }

    public static boolean isAgeLangScreenPassed() {
        // Both stored age and language must be non-zero, so a deeplink that stored 0 leaves this
        // screen unpassed despite the flag.
        return ComplexPreferences.getInstance().getBoolean("age_lang_screen_passed", false)
                && isAgeValid(getLocalAge()) && isLangValid(getLocalLanguage());
    }

    public static boolean isServerUserTypeExists() {
        Account currentAccount = LoginManager.getInstance().getCurrentAccount();

        return currentAccount != null && isUserTypeValid(currentAccount.getUserType());
    }

    public static boolean isUserTypeExists() {
        // True when either the account or the local preference holds a valid type; unlike
        // getUserType, it never falls back to a default.
        return isServerUserTypeExists() || isUserTypeValid(getLocalType());
    }

    public static boolean isServerLangExists() {
        Account currentAccount = LoginManager.getInstance().getCurrentAccount();
        return currentAccount != null && isLangValid(currentAccount.getPreferredLanguage());
    }

    public static boolean isServerAgeExists() {
        Account currentAccount = LoginManager.getInstance().getCurrentAccount();
        return currentAccount != null && isAgeValid(currentAccount.getPreferredAgeGroup());
    }

    public static void setSelectedAge(int ageId) {
        ComplexPreferences.getInstance().putInteger("app_age_id",ageId);
        // The analytics property is sent as a string of the raw id.
        Tinalytics.prop(new Properties.SAgeGroupId(String.valueOf(ageId)));
    }

    public static void ageLangScreenPassed() {
        ComplexPreferences.getInstance().putBoolean("age_lang_screen_passed", true);
    }

    public static void setSelectedLanguage(int languageId) {
        // The preference is written synchronously; the language tag below is only written later,
        // once the configurations arrive.
        ComplexPreferences.getInstance().putInteger("app_language_id",languageId);
        KoinJavaComponent.<GetConfigurationsUseCase>get(GetConfigurationsUseCase.class).execute()
                .subscribe(configurationsResponse -> {
                    Data data = configurationsResponse.getData();
                    if(data != null){
                        for(Language language : data.getLanguages()) {
                            if(language.getId() == languageId){
                                // Only a language whose id equals the chosen one writes the tag,
                                // built from the lowercased abbreviation and the description, for
                                // example "EN" and "US" give "en-US"; with no match the old tag
                                // stays.
                                SharedPrefManager.getInstance().putString("languageTag", language.getAbbreviation().toLowerCase() + "-" + language.getDescription());
                            }
                        }
                    }
                }, throwable -> {
                    // Errors are ignored; the language tag is simply not updated
                });
        // Reported right away, without waiting for the configurations request to finish.
        Tinalytics.prop(new Properties.SLanguageId(String.valueOf(languageId)));
    }

    public static Single<Locale> getSelectedLocale(){
        // Starts from the device default locale, which is returned when the response has no data
        // or no language matches the resolved id.
        return KoinJavaComponent.<GetConfigurationsUseCase>get(GetConfigurationsUseCase.class).execute().map(configurationsResponse -> {
            Locale locale = Locale.getDefault();
            Data data = configurationsResponse.getData();
            if (data != null) {
                int selectedLanguageId = getLanguageId();
                for (Language language : data.getLanguages()) {
                    if (language.getId() == selectedLanguageId) {
                        // Only the abbreviation is used, and a later matching entry would
                        // overwrite an earlier one.
                        locale = new Locale(language.getAbbreviation());
                    }
                }
            }
            return locale;
        });
    }

    public static void setSelectedType(int typeId) {
        ComplexPreferences.getInstance().putInteger("onboarding_type", typeId);
    }

    public static void userTypeScreenPassed() {
        ComplexPreferences.getInstance().putBoolean("user_type_screen_passed", true);
    }

    public static void storeDeeplinkAgeLanguage(int language, int age) {
        // Deeplink values are stored only while nobody is logged in; a logged-in account's own
        // preferences take precedence anyway.
        if (LoginManager.getInstance().getCurrentAccount() == null) {
            setSelectedLanguage(language);
            setSelectedAge(age);
            ageLangScreenPassed();
        }
    }
}
