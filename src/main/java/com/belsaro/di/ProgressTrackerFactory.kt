/*
 * Builds LinkItemDependencies by resolving the app state, account use case and link error state
 * from the scope, each matched by the type of its constructor parameter.
 */
package com.belsaro.di

import com.belsaro.ui.features.common.LinkItemDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProgressTrackerFactory : Function2<Scope, ParametersHolder, LinkItemDependencies> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): LinkItemDependencies =
        LinkItemDependencies(
            appState = scope.get(),
            accountUseCase = scope.get(),
            linkErrorState = scope.get(),
        )
}
