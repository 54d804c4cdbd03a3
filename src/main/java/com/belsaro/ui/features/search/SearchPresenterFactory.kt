/*
 * Builds a new SearchScreen from the fragment's current session state each time it is invoked.
 */
package com.belsaro.ui.features.search

import com.belsaro.LinkSession

internal class SearchPresenterFactory(
    private val fragment: SearchFragment
) : Function0<SearchScreen> {
    override fun invoke(): SearchScreen {
        return SearchScreen(
            fragment.sessionState
        )
    }
}
