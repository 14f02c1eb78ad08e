package com.alvovan.lib.server

import com.alvovan.lib.server.entities.Parameters

object ExperimentUtils {

    /**
     * Replaces the parameters' values with these.
     */
    fun updateValues(parameters: Parameters, values: Map<String, Any>) {
        parameters.values.clear()
        parameters.values.putAll(values)
    }
}
