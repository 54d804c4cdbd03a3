package com.belsaro.di

import com.belsaro.LinkSession
import com.belsaro.analytics.Analytics
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.network.LinkClient
import com.belsaro.ui.features.expiredtoken.TokenExpireViewModel
import com.belsaro.ui.global.ResetSessionContinuation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ResetSessionContinuation is constructed here rather than resolved, so each view model gets its own.
 * LinkClient is looked up twice; both arguments share one instance only if it is registered as a
 * single.
 */
internal object ExpiredTokenViewModelFactory : Function2<Scope, ParametersHolder, TokenExpireViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): TokenExpireViewModel =
        TokenExpireViewModel(
            newTokenProvider = ResetSessionContinuation(
                belsaroApi = scope.get<LinkClient>(),
                config = scope.get<LinkSession>()
            ),
            belsaroApi = scope.get<LinkClient>(),
            analytics = scope.get<Analytics>(),
            trackEventManager = scope.get<LinkEventTracker>(),
        )
}
