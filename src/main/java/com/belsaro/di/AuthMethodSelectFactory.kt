/*
 * Koin definition that builds AuthMethodSelectState, resolving all four constructor arguments from
 * the scope by their parameter types; resolution throws if any of those types is not registered.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthMethodSelectFactory : Function2<Scope, ParametersHolder, AuthMethodSelectState> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AuthMethodSelectState =
        AuthMethodSelectState(
            appState = scope.get(),
            connectionEventTracker = scope.get(),
            linkEventTracker = scope.get(),
            optionPickerState = scope.get()
        )
}
