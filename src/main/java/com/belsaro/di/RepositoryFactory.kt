/*
 * Creates an AccountRepository from one dependency resolved by type in the given Koin scope.
 */
package com.belsaro.di

import com.belsaro.data.repositories.AccountRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryFactory : Function2<Scope, ParametersHolder, AccountRepository> {
    /**
     * A missing definition for that type makes this call throw.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): AccountRepository =
        AccountRepository(
            `$this$factory`.get(null, null),
        )
}
