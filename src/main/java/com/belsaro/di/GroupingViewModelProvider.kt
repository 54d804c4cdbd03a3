package com.belsaro.di

import com.belsaro.ui.features.search.grouping.GroupingViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds GroupingViewModel. It receives SearchUseCase from the scope instead of constructing one,
 * so it gets whatever instance Koin provides.
 */
object GroupingViewModelProvider : Function2<Scope, ParametersHolder, GroupingViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = GroupingViewModel(
        linkItemBottomSheets = scope.get(),
        searchState = scope.get(),
        searchUseCase = scope.get(),
        analyticsReporter = scope.get(),
        connectionEventTracker = scope.get(),
        appState = scope.get(),
    )
}
