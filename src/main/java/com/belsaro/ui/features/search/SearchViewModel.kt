package com.belsaro.ui.features.search

import com.belsaro.R
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.features.common.LinkItemBottomSheetsState
import com.belsaro.ui.global.usecases.SearchUseCase

/**
 * Holds the bottom-sheet state and the search use case shared by the search screen.
 */
internal class SearchViewModel(
    val linkItemNavBottomSheetsState: LinkItemBottomSheetsState,
    val searchUseCase: SearchUseCase
) : BaseViewModel() {

    /**
     * Loads the user's connections and their items, which feed the connections badge.
     */
    fun initializeForSearchView() {
        executeAction { searchUseCase.loadConnections() }
    }

    /**
     * Where the connections badge leads: the profile, which lists the connected accounts.
     */
    fun navigationDestination(): Int = R.id.profileFragment
}
