/*
 * Creates a LoginFormStore through a stateless object whose invoke resolves both constructor
 * arguments from the given Koin scope.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.login.LoginFormStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LoginFormStore from two dependencies resolved by their parameter types.
 */
internal object LoginFactory : Function2<Scope, ParametersHolder, LoginFormStore> {
    /**
     * Lookups run in argument order and fail if either type has no definition.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): LoginFormStore =
        LoginFormStore(
            `$this$factory`.get(null, null),
            `$this$factory`.get(null, null),
        )
}
