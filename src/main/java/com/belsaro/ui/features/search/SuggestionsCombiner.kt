/*
 * Bundles the category suggestions and the CantFindLinkItemConfig into a Pair without altering
 * either; despite being suspend, it never suspends.
 */
package com.belsaro.ui.features.search

import com.belsaro.ui.features.search.model.CategoryAndSuggestions
import com.belsaro.ui.global.usecases.CantFindLinkItemConfig

internal class SuggestionsCombiner {
    suspend operator fun invoke(
        suggestions: List<CategoryAndSuggestions>,
        useCase: CantFindLinkItemConfig,
    ): Pair<List<CategoryAndSuggestions>, CantFindLinkItemConfig> {
        return Pair(suggestions, useCase)
    }
}
