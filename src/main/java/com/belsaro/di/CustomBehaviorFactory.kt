package com.belsaro.di

import com.belsaro.ui.features.search.custombehavior.CustomBehaviorHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CustomBehaviorHandler from four dependencies.
 */
class CustomBehaviorFactory : Function2<Scope, ParametersHolder, CustomBehaviorHandler> {
    /**
     * Each dependency is resolved by the parameter type at its position.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): CustomBehaviorHandler =
        CustomBehaviorHandler(
            `$this$factory`.get(null, null),
            `$this$factory`.get(null, null),
            `$this$factory`.get(null, null),
            `$this$factory`.get(null, null),
        )
}
