/*
 * A category tree node; withSubcategories lists this node first, then each subtree in turn,
 * depth-first.
 */
package com.alvovan.lib.server

class Category(val id: Int, val title: String, val subcategories: List<Category>? = null) {

    fun withSubcategories(): List<Category> = listOf(this) + subcategories.orEmpty().flatMap { it.withSubcategories() }
}
