/*
 * Creates a PDViewModel whose eight constructor arguments all come from the given Koin scope.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.paydistribution.edit.PDViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds PDViewModel from eight dependencies resolved by type.
 */
internal class PayDistributionEditViewModelDefinition : Function2<Scope, ParametersHolder, PDViewModel> {
    /**
     * Each get infers its type from the PDViewModel parameter in the same position and uses the
     * unqualified definition; the lookups run left to right, and the first missing type throws.
     */
    override fun invoke(
        `$this$viewModel`: Scope,
        it: ParametersHolder,
    ): PDViewModel =
        PDViewModel(
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
        )
}
