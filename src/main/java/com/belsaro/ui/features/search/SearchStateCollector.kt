/*
 * Pairs each results list with the latest view model state and hands the pairs to
 * SearchResultsCollector. It emits only after both flows have produced a value, and collects only
 * while the view lifecycle is at least STARTED.
 */
package com.belsaro.ui.features.search

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.combine

internal class SearchStateCollector(private val fragment: SearchFragment) {
    suspend fun collectState() {
        val viewModel = fragment.searchViewModel.value
        viewModel.resultsFlow.combine(viewModel.stateFlowPublic) { items, state ->
            state to items
        }.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle).collect(SearchResultsCollector(fragment))
    }
}
