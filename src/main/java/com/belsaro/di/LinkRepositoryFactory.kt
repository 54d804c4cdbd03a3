package com.belsaro.di

import com.belsaro.data.repositories.ProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ProfileRepository, resolving belsaroApi from the scope by its parameter type.
 */
internal object LinkRepositoryFactory : Function2<Scope, ParametersHolder, ProfileRepository> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ProfileRepository =
        ProfileRepository(
            belsaroApi = scope.get()
        )
}
