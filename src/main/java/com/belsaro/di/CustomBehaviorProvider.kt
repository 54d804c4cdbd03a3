package com.belsaro.di

import com.belsaro.ui.features.search.custombehavior.BehaviorInfoSheet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds BehaviorInfoSheet. Besides app state and both trackers, it needs the custom tabs
 * launcher and the search use case.
 */
internal object CustomBehaviorProvider :
    Function2<Scope, ParametersHolder, BehaviorInfoSheet> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = BehaviorInfoSheet(
        appState = scope.get(),
        browser = scope.get(),
        screenEventManager = scope.get(),
        trackEventManager = scope.get(),
        searchUseCase = scope.get(),
    )
}
