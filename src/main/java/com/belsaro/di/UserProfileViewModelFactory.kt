/*
 * Koin definition for UserProfileViewModel that resolves all seven constructor arguments from the
 * scope by parameter type, from app state and identity repository to string formatter and search
 * use case; any missing registration makes construction throw.
 */
package com.belsaro.di

import com.belsaro.ui.features.userprofile.UserProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserProfileViewModelFactory : Function2<Scope, ParametersHolder, UserProfileViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UserProfileViewModel =
        UserProfileViewModel(
            appState = scope.get(),
            identityRepository = scope.get(),
            itemAndAccountLoader = scope.get(),
            trackEventManager = scope.get(),
            screenEventManager = scope.get(),
            stringFormatter = scope.get(),
            searchUseCase = scope.get(),
        )
}
