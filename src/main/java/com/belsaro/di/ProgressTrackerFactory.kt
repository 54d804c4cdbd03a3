package com.belsaro.di

import com.belsaro.ui.features.common.LinkItemDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LinkItemDependencies from the app state, account use case and provider client resolved
 * from the scope.
 */
object ProgressTrackerFactory : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any =
        LinkItemDependencies(
            appState = scope.get(),
            accountUseCase = scope.get(),
            providerClient = scope.get(),
        )
}
