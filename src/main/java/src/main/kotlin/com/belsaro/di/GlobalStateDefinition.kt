package com.belsaro.di

import com.belsaro.ui.global.ConnectionInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object GlobalStateDefinition {
    /**
     * Each of the four arguments is a separate lookup against the scope.
     */
    val instance = { scope: Scope, _: ParametersHolder -> ConnectionInteractor(
        appState = scope.get(),
        authRepo = scope.get(),
        belsaroRepo = scope.get(),
        accountRepo = scope.get()
    )
}
}
