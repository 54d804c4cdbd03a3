package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.useraction.newpassword.NewPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * No saved state handle is injected and lookup parameters are ignored, so every argument comes
 * from the scope.
 */
internal object NewPasswordViewModelDefinition {
    // Dependencies are resolved in this order, then passed in the constructor's own order.
    val instance = { scope: Scope, _: ParametersHolder -> NewPasswordViewModel(
        progressInterruptionBottomSheetState = scope.get(),
        appState = scope.get(),
        screenEventManager = scope.get(),
        trackEventManager = scope.get(),
        accountUseCase = scope.get(),
    )
}
}
