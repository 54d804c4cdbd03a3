/*
 * Builds a ConnectingViewModel for Koin, filling both constructor arguments from the scope by
 * their parameter types and ignoring any injection parameters.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.connecting.ConnectingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConnectingViewModelDefinition {
    val instance = { scope: Scope, _: ParametersHolder ->
    ConnectingViewModel(
        belsaroConfig = scope.get(),
        progressInterruptionBottomSheetState = scope.get()
    )
}
}
