/*
 * Creates a FormsViewModel from two dependencies looked up by type in the given Koin scope.
 */
package com.belsaro.di

import com.belsaro.ui.features.forms.FormsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FormsViewModelDefinition3 : Function2<Scope, ParametersHolder, FormsViewModel> {
    /**
     * Each call constructs a new FormsViewModel, with the two lookups running left to right.
     */
    override fun invoke(
        `$this$viewModel`: Scope,
        it: ParametersHolder,
    ): FormsViewModel =
        FormsViewModel(
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
        )
}
