/*
 * Builds PayDistributionViewModel from two scope lookups, config and the progress interruption
 * bottom-sheet state, each resolved by its declared parameter type; an unregistered type makes
 * Koin throw.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayDistributionReviewViewModelFactory2 : Function2<Scope, ParametersHolder, PayDistributionViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): PayDistributionViewModel =
        PayDistributionViewModel(
            config = scope.get(),
            progressInterruptionBottomSheetState = scope.get(),
        )
}
