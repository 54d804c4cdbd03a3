package com.belsaro.di

import com.belsaro.ui.features.search.custombehavior.CustomBehaviorInfoSheet
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CustomBehaviorInfoSheet. Besides app state and both trackers, it needs the custom tabs
 * launcher and the search use case.
 */
object CustomBehaviorProvider :
    Function2<Scope, ParametersHolder, CustomBehaviorInfoSheet> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = CustomBehaviorInfoSheet(
        appState = scope.get(),
        customTabsLauncher = scope.get(),
        connectionEventTracker = scope.get(),
        analyticsReporter = scope.get(),
        searchUseCase = scope.get(),
    )
}
