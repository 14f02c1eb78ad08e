package com.alvovan.lib.repository.model

/**
 * State of the account's subscription; value is the server's subscription_status.
 */
enum class SubscriptionStatus(val value: Int) {
    None(0),
    Active(1),
    Trial(2),
    TrialCanceled(3),
    Canceled(4);

    companion object {
        /**
         * Unknown values read as None.
         */
        fun fromInt(value: Int): SubscriptionStatus = values().firstOrNull { it.value == value } ?: None
    }
}
