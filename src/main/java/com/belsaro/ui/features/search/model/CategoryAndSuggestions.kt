/*
 * Pairs a search category with its suggestions and flags whether they are global.
 */
package com.belsaro.ui.features.search.model

internal data class CategoryAndSuggestions(
    val isGlobalSuggestions: Boolean,
    val category: SearchCategory,
    val suggestions: List<*>,
)
