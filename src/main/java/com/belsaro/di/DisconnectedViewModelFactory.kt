/*
 * Koin definition for DisconnectedViewModel; each of its five dependencies, including the account
 * and search use cases, is resolved from the scope, so every one must be registered before this
 * runs.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.disconnected.DisconnectedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DisconnectedViewModelFactory : Function2<Scope, ParametersHolder, DisconnectedViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DisconnectedViewModel =
        DisconnectedViewModel(
            appState = scope.get(),
            screenEventManager = scope.get(),
            trackEventManager = scope.get(),
            accountUseCase = scope.get(),
            searchUseCase = scope.get(),
        )
}
