/*
 * Builds RefreshRepository, resolving its belsaroApi argument from the scope by the constructor's
 * declared parameter type.
 */
package com.belsaro.di

import com.belsaro.data.repositories.RefreshRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthRepositoryFactory : Function2<Scope, ParametersHolder, RefreshRepository> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RefreshRepository =
        RefreshRepository(
            belsaroApi = scope.get()
        )
}
