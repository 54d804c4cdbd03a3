/*
 * Provides AccountUseCase by pulling seven collaborators from the Koin scope, including both
 * repositories, analytics and event tracking, with every lookup named by an explicit type
 * argument.
 */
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
 * Builds AccountUseCase. belsaroApi is filled with the LinkClient and config with the
 * LinkSession, each looked up by its explicit type.
 */
internal object LinkAccountUseCaseFactory : Function2<Scope, ParametersHolder, AccountUseCase> {
    /**
     * Each call constructs a new AccountUseCase, with accountRepository filled by
     * RefreshRepository and ddsRepository by ProfileRepository; whether those are shared depends
     * on their own registrations, and a missing one makes resolution throw.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AccountUseCase =
        AccountUseCase(
            belsaroApi = scope.get<LinkClient>(),
            appState = scope.get<AppState>(),
            accountRepository = scope.get<RefreshRepository>(),
            ddsRepository = scope.get<ProfileRepository>(),
            trackEventManager = scope.get<LinkEventTracker>(),
            analytics = scope.get<Analytics>(),
            config = scope.get<LinkSession>(),
        )
}
