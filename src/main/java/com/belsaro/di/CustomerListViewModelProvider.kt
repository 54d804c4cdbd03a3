/*
 * Koin definition function that constructs a LinkItemRedirectState from the app state and screen
 * event manager found in the scope; parameters are unused.
 */
package com.belsaro.di

import com.belsaro.ui.features.common.LinkItemRedirectState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CustomerListViewModelProvider : Function2<Scope, ParametersHolder, LinkItemRedirectState> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = LinkItemRedirectState(
        appState = scope.get(),
        screenEventManager = scope.get()
    )
}
