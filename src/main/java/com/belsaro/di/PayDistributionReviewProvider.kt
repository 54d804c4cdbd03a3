/*
 * Constructs a ReviewViewModel for Koin, handing it only the API dependency resolved from the
 * scope by type.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.paydistribution.review.ReviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayDistributionReviewProvider : Function2<Scope, ParametersHolder, ReviewViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ReviewViewModel(
        api = scope.get()
    )
}
