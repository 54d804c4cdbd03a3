package com.belsaro.di

import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds PayDistributionEditViewModel from eight dependencies resolved by type.
 */
class PayDistributionEditViewModelDefinition : Function2<Scope, ParametersHolder, PayDistributionEditViewModel> {
    /**
     * Adding or retyping a constructor parameter needs a matching definition, or resolution fails.
     */
    override fun invoke(
        `$this$viewModel`: Scope,
        it: ParametersHolder,
    ): PayDistributionEditViewModel =
        PayDistributionEditViewModel(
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
