/*
 * Koin definition for AuthMethodSelectViewModel that pulls both bottom-sheet states from the
 * scope; whether the view model shares them with other consumers depends on how those types are
 * registered.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthMethodSelectViewModelFactory : Function2<Scope, ParametersHolder, AuthMethodSelectViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AuthMethodSelectViewModel =
        AuthMethodSelectViewModel(
            authMethodSelectBottomSheetState = scope.get(),
            linkItemNavBottomSheetsState = scope.get()
        )
}
