/*
 * Builds a LinkItemReconnectViewModel for Koin with seven dependencies from the scope, including a
 * consent click handler, revoke-access sheet state and account use case alongside config, app
 * state and both event managers.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.reconnect.LinkItemReconnectViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReconnectViewModelProvider : Function2<Scope, ParametersHolder, LinkItemReconnectViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = LinkItemReconnectViewModel(
        config = scope.get(),
        consentClickHandler = scope.get(),
        appState = scope.get(),
        revokeAccessBottomSheetState = scope.get(),
        screenEventManager = scope.get(),
        trackEventManager = scope.get(),
        accountUseCase = scope.get()
    )
}
