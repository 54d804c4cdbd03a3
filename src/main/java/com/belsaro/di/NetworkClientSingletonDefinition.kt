/*
 * Creates a ClientHeaders instance without touching the given Koin scope.
 */
package com.belsaro.di

import com.belsaro.data.network.ClientHeaders
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ClientHeaders with no dependencies.
 */
object NetworkClientSingletonDefinition : Function2<Scope, ParametersHolder, ClientHeaders> {
    /**
     * Nothing is resolved here, so this cannot fail on a missing definition.
     */
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): ClientHeaders = ClientHeaders()
}
