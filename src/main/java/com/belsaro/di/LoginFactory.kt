package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.login.LoginEventHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LoginEventHandler from two dependencies resolved by their parameter types.
 */
class LoginFactory : Function2<Scope, ParametersHolder, LoginEventHandler> {
    /**
     * No qualifier is used, so only one definition per type can be chosen.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): LoginEventHandler =
        LoginEventHandler(
            `$this$factory`.get(null, null),
            `$this$factory`.get(null, null),
        )
}
