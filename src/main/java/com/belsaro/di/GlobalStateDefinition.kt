/*
 * Builds a ConnectionInteractor from app state and account, search and form repositories looked up
 * in the scope; injection parameters are unused.
 */
package com.belsaro.di

import com.belsaro.ui.global.ConnectionInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GlobalStateDefinition {
    val instance = { scope: Scope, _: ParametersHolder -> ConnectionInteractor(
        appState = scope.get(),
        accountRepository = scope.get(),
        searchRepository = scope.get(),
        formRepository = scope.get()
    )
}
}
