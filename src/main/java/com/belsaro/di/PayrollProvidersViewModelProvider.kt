package com.belsaro.di

import com.belsaro.ui.features.search.payrollproviders.PayrollProvidersViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds PayrollProvidersViewModel from ten lookups by type, including its SavedStateHandle. Any
 * missing definition makes creation throw rather than yield a partial view model.
 */
object PayrollProvidersViewModelProvider :
    Function2<Scope, ParametersHolder, PayrollProvidersViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = PayrollProvidersViewModel(
        savedStateHandle = scope.get(),
        linkSession = scope.get(),
        appState = scope.get(),
        linkItemBottomSheets = scope.get(),
        unsupportedProviderBottomSheet = scope.get(),
        searchState = scope.get(),
        payrollProviderRepository = scope.get(),
        analytics = scope.get(),
        connectionEventTracker = scope.get(),
        reporter = scope.get()
    )
}
