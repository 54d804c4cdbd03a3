/*
 * Creates a GroupingViewModel for Koin, taking its bottom-sheet state, animated search state,
 * search use case, both event managers and app state from the scope.
 */
package com.belsaro.di

import com.belsaro.ui.features.search.grouping.GroupingViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GroupingViewModelProvider : Function2<Scope, ParametersHolder, GroupingViewModel> {
    /**
     * The parameters holder is not read.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = GroupingViewModel(
        linkItemNavBottomSheetsState = scope.get(),
        animatedSearchState = scope.get(),
        searchUseCase = scope.get(),
        trackEventManager = scope.get(),
        screenEventManager = scope.get(),
        appState = scope.get(),
    )
}
