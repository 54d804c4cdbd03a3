/*
 * Builds a PayrollProvidersViewModel for Koin, resolving all ten dependencies from the scope by
 * type: saved state, config, app state, two bottom-sheet states, search state, search repository,
 * analytics and both event managers.
 */
package com.belsaro.di

import com.belsaro.ui.features.search.payrollproviders.PayrollProvidersViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayrollProvidersViewModelProvider :
    Function2<Scope, ParametersHolder, PayrollProvidersViewModel> {
    /**
     * Invocation parameters are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = PayrollProvidersViewModel(
        savedStateHandle = scope.get(),
        config = scope.get(),
        appState = scope.get(),
        linkItemNavBottomSheetsState = scope.get(),
        unsupportedPayrollProviderGroupingBottomSheetState = scope.get(),
        animatedSearchState = scope.get(),
        searchRepository = scope.get(),
        analytics = scope.get(),
        screenEventManager = scope.get(),
        trackEventManager = scope.get()
    )
}
