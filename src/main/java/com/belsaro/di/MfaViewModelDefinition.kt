/*
 * Koin definition for MfaViewModel that pulls all eight constructor arguments from the scope,
 * including a SavedStateHandle, so the scope must be able to supply each one or resolution fails.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.useraction.mfa.MfaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MfaViewModelDefinition {
    val instance = { scope: Scope, _: ParametersHolder -> MfaViewModel(
        savedStateHandle = scope.get(),
        progressInterruptionBottomSheetState = scope.get(),
        smsCodeReceiver = scope.get(),
        appState = scope.get(),
        config = scope.get(),
        screenEventManager = scope.get(),
        trackEventManager = scope.get(),
        accountUseCase = scope.get()
    )
}
}
