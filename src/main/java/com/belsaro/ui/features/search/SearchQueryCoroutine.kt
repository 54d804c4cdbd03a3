/*
 * Suspending job that passes the captured query, with null as second argument, to the fragment's
 * search view model.
 */
package com.belsaro.ui.features.search

internal class SearchQueryCoroutine(
    private val fragment: SearchFragment,
    private val query: String,
) {
    suspend fun run() {
        fragment.searchViewModel.updateQuery(query, null)
    }
}
