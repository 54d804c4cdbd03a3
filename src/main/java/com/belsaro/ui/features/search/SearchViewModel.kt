package com.belsaro.ui.features.search

import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.features.common.LinkItemBottomSheetsState
import com.belsaro.ui.global.usecases.SearchUseCase

/**
 * Holds the bottom-sheet state and the search use case shared by the search screen.
 */
class SearchViewModel(
    val linkItemNavBottomSheetsState: LinkItemBottomSheetsState,
    val searchUseCase: SearchUseCase
) : BaseViewModel()
