package com.belsaro.di

import com.belsaro.data.network.NetworkClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds NetworkClient with no dependencies.
 */
class NetworkClientSingletonDefinition : Function2<Scope, ParametersHolder, NetworkClient> {
    /**
     * Both the scope and the parameters go unused.
     */
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): NetworkClient = NetworkClient()
}
