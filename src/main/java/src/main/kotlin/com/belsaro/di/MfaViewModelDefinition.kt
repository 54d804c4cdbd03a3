package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.useraction.mfa.MfaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object MfaViewModelDefinition {
    /**
     * Each scope.get() takes its type from the parameter it fills, and Koin throws if any of them
     * has no definition.
     */
    val instance = { scope: Scope, _: ParametersHolder -> MfaViewModel(
        savedStateHandle = scope.get(),
        progressInterruptionState = scope.get(),
        smsRetrieverController = scope.get(),
        appState = scope.get(),
        linkSession = scope.get(),
        connectionEventTracker = scope.get(),
        linkEventTracker = scope.get(),
        accountUseCase = scope.get()
    )
}
}
