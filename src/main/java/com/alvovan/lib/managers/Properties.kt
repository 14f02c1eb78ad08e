/*
 * Each nested class binds one fixed analytics name to a value. A caller builds, for example,
 * Properties.UserTypeId(2) and passes it to Tinalytics.prop, which stores 2 under user_type_id
 * until logout.
 */
package com.alvovan.lib.managers

/**
 * User properties sent with Tinalytics.prop. The S-prefixed ones describe the session (device),
 * the U-prefixed ones the signed-in user.
 */
class Properties {

    /**
     * Open so that each typed subclass can fix the name; value is Any? so that ints, booleans,
     * strings and null all fit.
     */
    open class Property(val name: String, val value: Any?)

    class NotificationsEnabled(value: Boolean) : Property("notifications_enabled", value)
    class MarketingSubscribed(value: Boolean) : Property("marketing_subscribed", value)
    class FreshInstall(value: Boolean) : Property("fresh_install", value)
    class DeviceID(value: String) : Property("device_id", value)
    class UserID(value: String) : Property("user_id", value)
    class SEmail(value: String) : Property("s_email", value)
    class SUsername(value: String) : Property("s_username", value)
    class SAgeGroupId(value: String) : Property("s_age_group_id", value)
    class SLanguageId(value: String) : Property("s_language_id", value)
    class UEmail(value: String) : Property("u_email", value)
    class UUsername(value: String) : Property("u_username", value)
    class FirstName(value: String) : Property("first_name", value)
    class LastName(value: String) : Property("last_name", value)
    /**
     * The only property here that accepts null, which is stored as such under year_of_birth.
     */
    class YearOfBirth(value: Int?) : Property("year_of_birth", value)
    class ChildAge(value: Int) : Property("child_age", value)
    /**
     * Inside Properties this nested class shadows the enum UserType of com.alvovan.lib.enums, so
     * that enum must be named in full here.
     */
    class UserType(value: String) : Property("user_type", value)
    class UserTypeId(value: Int) : Property("user_type_id", value)
}
