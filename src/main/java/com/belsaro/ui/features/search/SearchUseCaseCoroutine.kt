package com.belsaro.ui.features.search

/**
 * Suspending step that asks the view model's search use case to load filters.
 */
internal class SearchUseCaseCoroutine(
    private val viewModel: SearchViewModel
) {
    suspend operator fun invoke() {
        viewModel.searchUseCase.loadFilters()
    }
}
