/*
 * Builds ErrorDetailsViewModel from the scope's app state and screen event manager, with both
 * types inferred from the constructor's parameters.
 */
package com.belsaro.di

import com.belsaro.ui.features.common.error.ErrorDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ErrorViewModelFactory : Function2<Scope, ParametersHolder, ErrorDetailsViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ErrorDetailsViewModel =
        ErrorDetailsViewModel(
            appState = scope.get(),
            screenEventManager = scope.get()
        )
}
