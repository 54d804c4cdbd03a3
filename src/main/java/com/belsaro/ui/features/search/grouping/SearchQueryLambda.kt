/*
 * Forwards a query scoped to the partner's id, then collapses search.
 */
package com.belsaro.ui.features.search.grouping

internal suspend fun GroupingViewModel.searchQueryLambda(query: String) {
    searchUseCase.updateQuery(query, searchResult.id)
    animatedSearchState.expanded.value = false
}
