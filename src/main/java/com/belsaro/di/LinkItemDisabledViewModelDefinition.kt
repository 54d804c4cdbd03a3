/*
 * Creates a LinkItemRedirectViewModel by pulling all of its constructor arguments from the given
 * Koin scope.
 */
package com.belsaro.di

import com.belsaro.ui.features.search.linkitemdisabled.LinkItemRedirectViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LinkItemRedirectViewModel from four dependencies resolved by type.
 */
internal class LinkItemDisabledViewModelDefinition : Function2<Scope, ParametersHolder, LinkItemRedirectViewModel> {
    /**
     * Each of the four get calls passes a null qualifier and null parameters, so the unqualified
     * definition for that argument's type is used and a missing one throws.
     */
    override fun invoke(
        `$this$viewModel`: Scope,
        it: ParametersHolder,
    ): LinkItemRedirectViewModel =
        LinkItemRedirectViewModel(
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
        )
}
