package com.belsaro.ui.features.search

/**
 * Creates a new SearchViewController with its default constructor every time it is invoked.
 */
internal object SearchUiStateFactory : Function0<SearchViewController> {
    override fun invoke(): SearchViewController {
        return SearchViewController()
    }
}
