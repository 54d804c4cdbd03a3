/*
 * Builds a PayDistributionViewModel2 for Koin from the app state and account use case, both
 * resolved from the scope by their constructor parameter types.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayDistributionViewModel2Provider : Function2<Scope, ParametersHolder, PayDistributionViewModel2> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PayDistributionViewModel2 {
        // Parameters are not used.
        return PayDistributionViewModel2(
            appState = scope.get(),
            accountUseCase = scope.get()
        )
    }
}
