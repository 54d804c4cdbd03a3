/*
 * Creates a FormViewModel by resolving its two constructor arguments from the given Koin scope.
 */
package com.belsaro.di

import com.belsaro.ui.features.forms.FormViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FormViewModelDefinition : Function2<Scope, ParametersHolder, FormViewModel> {
    /**
     * Both get calls run in argument order, each typed by its constructor parameter.
     */
    override fun invoke(
        `$this$viewModel`: Scope,
        it: ParametersHolder,
    ): FormViewModel =
        FormViewModel(
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
        )
}
