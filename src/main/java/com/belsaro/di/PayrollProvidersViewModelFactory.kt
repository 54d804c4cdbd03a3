/*
 * Koin definition that constructs UnsupportedProviderBottomSheetState with the app state and
 * screen event manager from the scope; both must be registered, otherwise resolution fails when
 * this is first requested.
 */
package com.belsaro.di

import com.belsaro.ui.features.search.payrollproviders.UnsupportedProviderBottomSheetState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayrollProvidersViewModelFactory : Function2<Scope, ParametersHolder, UnsupportedProviderBottomSheetState> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UnsupportedProviderBottomSheetState =
        UnsupportedProviderBottomSheetState(
            appState = scope.get(),
            screenEventManager = scope.get()
        )
}
