/*
 * Builds an SmsRetrieverController for Koin from the app state and the event tracking manager in
 * the scope; invocation parameters are ignored.
 */
package com.belsaro.di

import com.belsaro.ui.utils.SmsRetrieverController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeviceInfoProvider : Function2<Scope, ParametersHolder, SmsRetrieverController> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SmsRetrieverController(
        appState = scope.get(),
        trackEventManager = scope.get()
    )
}
