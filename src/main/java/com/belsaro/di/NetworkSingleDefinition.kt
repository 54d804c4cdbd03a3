package com.belsaro.di

import com.belsaro.data.network.LinkClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkSingleDefinition {
    /**
     * This builds a new LinkClient each time the lambda runs, authenticated with the session's
     * user token so that every call carries its Authorization header.
     */
    val instance = { scope: Scope, _: ParametersHolder -> LinkClient(
        linkService = scope.get(),
        analytics = scope.get(),
        appState = scope.get(),
    ).apply { authenticate(appState.config.userToken) }
}
}
