package com.alvovan.lib.server

/**
 * Payload of the configurations: what the onboarding wheels, the categories menu, the experiments
 * and the picture upload need.
 */
class Data(
        val experiments: ArrayList<Experiment>? = null,
        var parameters: MutableMap<String, Any>? = null,
        val languages: List<Language> = emptyList(),
        val ageGroups: List<AgeGroup> = emptyList(),
        val categories: List<Category>? = null,
        val paths: List<Path> = emptyList(),
        val mapKey: String = "",
        val hash: String = ""
) {
    /**
     * Set by ConfigurationsResponse.flattenCategories.
     */
    var categoriesFlattened: List<Category> = emptyList()
}
