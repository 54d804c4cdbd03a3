package com.belsaro.di

import com.belsaro.data.repositories.ProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ProfileRepository, resolving belsaroInternalServices from the scope by its parameter type.
 */
object LinkRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any =
        ProfileRepository(
            belsaroInternalServices = scope.get()
        )
}
