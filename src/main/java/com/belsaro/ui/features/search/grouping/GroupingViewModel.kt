/*
 * Holds the grouping screen's state, deriving the nav icon, title and selected partner from app
 * configuration and the search use case. It pairs the use case's results and state flows into one
 * StateFlow for the UI. From construction onward, it feeds every query the search box emits back
 * into the use case.
 */
package com.belsaro.ui.features.search.grouping

import androidx.lifecycle.viewModelScope
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.components.animatedsearch.SearchState
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.features.common.LinkItemBottomSheetsState
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.CantFindLinkItemConfig
import com.belsaro.ui.global.usecases.SearchUseCase
import com.belsaro.ui.features.search.AccountItem
import com.belsaro.ui.utils.NavIconKt
import com.belsaro.ui.utils.isAuthFlowRequired
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class GroupingViewModel(
    val linkItemNavBottomSheetsState: LinkItemBottomSheetsState,
    val animatedSearchState: SearchState,
    val searchUseCase: SearchUseCase,
    val trackEventManager: LinkEventTracker,
    val screenEventManager: ConnectionEventTracker,
    val appState: AppState
) : BaseViewModel() {

    val windowSizeClass = NavIconKt.navIconFor(isAuthFlowRequired(appState.config))
    val userName = appState.config.noSourceMessage
    /**
     * Throws IllegalStateException during construction if the use case has no current state or
     * partner. It is declared before init because searchQueryLambda reads its id.
     */
    val searchResult: DataPartner = checkNotNull(searchUseCase.currentState?.dataPartner)

    val groupingItems = searchUseCase.resultsFlow
        .combine(searchUseCase.stateFlow) { simulatedData, filteredState ->
            return@combine Pair(simulatedData, filteredState)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = Pair(
                emptyList<AccountItem>(),
                CantFindLinkItemConfig.DEFAULT
            )
        )

    init {
        collectSearchState()
    }

    fun collectSearchState() {
        viewModelScope.launch {
            animatedSearchState
                .query
                .collect {
                    searchQueryLambda(it)
                }
        }
    }
}
