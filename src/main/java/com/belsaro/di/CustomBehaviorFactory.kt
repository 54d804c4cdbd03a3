/*
 * Creates a CustomBehaviorViewModel whose arguments all come from the given Koin scope.
 */
package com.belsaro.di

import com.belsaro.ui.features.search.custombehavior.CustomBehaviorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CustomBehaviorViewModel from four dependencies.
 */
internal class CustomBehaviorFactory : Function2<Scope, ParametersHolder, CustomBehaviorViewModel> {
    /**
     * Each get infers its type from the matching constructor parameter, with no qualifier, and
     * throws when the scope holds no definition for that type.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): CustomBehaviorViewModel =
        CustomBehaviorViewModel(
            `$this$factory`.get(null, null),
            `$this$factory`.get(null, null),
            `$this$factory`.get(null, null),
            `$this$factory`.get(null, null),
        )
}
