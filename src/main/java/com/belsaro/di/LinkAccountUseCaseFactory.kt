package com.belsaro.di

import com.belsaro.LinkSession
import com.belsaro.analytics.Analytics
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.network.LinkClient
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.data.repositories.RefreshRepository
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.AccountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds AccountUseCase. belsaroInternalServices is filled with the LinkClient and net with the
 * LinkSession, each looked up by its explicit type.
 */
object LinkAccountUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any =
        AccountUseCase(
            belsaroInternalServices = scope.get<LinkClient>(),
            appState = scope.get<AppState>(),
            refreshRepository = scope.get<RefreshRepository>(),
            profileRepository = scope.get<ProfileRepository>(),
            linkEventTracker = scope.get<LinkEventTracker>(),
            analytics = scope.get<Analytics>(),
            net = scope.get<LinkSession>(),
        )
}
