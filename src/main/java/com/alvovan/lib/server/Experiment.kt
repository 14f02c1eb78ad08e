package com.alvovan.lib.server

/**
 * An experiment this device takes part in, with the parameters of its variant.
 */
class Experiment(
        val experiment_name: String,
        val experiment_id: Int,
        val variant_name: String,
        val variant_id: Int,
        val parameters: Map<String, Any>? = null
) {
    /**
     * The keys of this variant's parameters that params also holds.
     */
    fun intersectKeysWith(params: Map<String, Any>): Collection<String> =
            parameters.orEmpty().keys.intersect(params.keys)
}
