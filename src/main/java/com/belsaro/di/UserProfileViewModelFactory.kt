package com.belsaro.di

import com.belsaro.ui.features.userprofile.UserProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds UserProfileViewModel from seven scope lookups. If any of them has no definition, the
 * whole resolution throws.
 */
object UserProfileViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any =
        UserProfileViewModel(
            appState = scope.get(),
            identityRepository = scope.get(),
            connectionInteractor = scope.get(),
            linkEventTracker = scope.get(),
            connectionEventTracker = scope.get(),
            contextHolder = scope.get(),
            searchUseCase = scope.get(),
        )
}
