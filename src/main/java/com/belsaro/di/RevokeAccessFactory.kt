/*
 * Creates a RevokeAccessViewModel by resolving its five constructor arguments from the given Koin
 * scope.
 */
package com.belsaro.di

import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RevokeAccessFactory :
        Function2<Scope, ParametersHolder, RevokeAccessViewModel> {
    /**
     * Every get uses no qualifier or parameters, so each slot receives the default definition for
     * its parameter type.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): RevokeAccessViewModel =
        RevokeAccessViewModel(
            `$this$factory`.get(null, null),
            `$this$factory`.get(null, null),
            `$this$factory`.get(null, null),
            `$this$factory`.get(null, null),
            `$this$factory`.get(null, null),
        )
}
