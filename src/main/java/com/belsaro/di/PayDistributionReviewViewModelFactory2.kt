package com.belsaro.di

import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds PayDistributionViewModel from the config and progress interruption state, both resolved
 * from the scope by type.
 */
object PayDistributionReviewViewModelFactory2 : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any =
        PayDistributionViewModel(
            config = scope.get(),
            progressInterruptionState = scope.get(),
        )
}
