package com.belsaro.ui.features.search

internal class PersistentSearchLoader(
    private val viewModel: SearchViewModel,
) {

    /**
     * Suspends until loadConnections returns, so it must be called from a coroutine.
     */
    suspend fun load() {
        viewModel.searchUseCase.loadConnections()
    }
}
