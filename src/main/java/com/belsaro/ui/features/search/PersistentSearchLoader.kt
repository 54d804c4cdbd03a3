package com.belsaro.ui.features.search

class PersistentSearchLoader(
    private val viewModel: SearchViewModel,
) {

    /**
     * Suspends until loadAccounts returns, so it must be called from a coroutine.
     */
    suspend fun load() {
        viewModel.searchUseCase.loadAccounts()
    }
}
