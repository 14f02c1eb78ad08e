package com.alvovan.lib.server.entities

/**
 * The remote-config values in force (server experiments merged with local overrides), kept for the
 * whole process.
 */
class Parameters {

    /**
     * True once an experiment has started; configurations are then no longer refreshed.
     */
    var inExperiment: Boolean = false

    /**
     * Written by ExperimentUtils.updateValues.
     */
    internal val values = HashMap<String, Any>()

    /**
     * Which store (content set) the market page shows; value is sent as market_sku.
     */
    sealed class MarketSku(val value: String) {
        object LearnEnglish : MarketSku("learn_english")
        object None : MarketSku("none")

        companion object {
            fun getCurrentValue(parameters: Parameters): MarketSku =
                    when (parameters.values["market_sku"]) {
                        LearnEnglish.value -> LearnEnglish
                        else -> None
                    }
        }
    }

    /**
     * Whether onboarding offers the draw-a-star and rate-us screens.
     */
    sealed class OnboardingRateUsMode(val value: String) {
        object EnableOnboardingRateUs : OnboardingRateUsMode("enabled")
        object DisableOnboardingRateUs : OnboardingRateUsMode("disabled")

        companion object {
            fun getCurrentValue(parameters: Parameters): OnboardingRateUsMode =
                    when (parameters.values["onboarding_rate_us_mode"]) {
                        EnableOnboardingRateUs.value -> EnableOnboardingRateUs
                        else -> DisableOnboardingRateUs
                    }
        }
    }
}
