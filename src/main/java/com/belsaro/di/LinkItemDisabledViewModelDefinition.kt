package com.belsaro.di

import com.belsaro.ui.features.search.linkitemdisabled.LinkItemDisabledViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LinkItemDisabledViewModel from four dependencies resolved by type.
 */
class LinkItemDisabledViewModelDefinition : Function2<Scope, ParametersHolder, LinkItemDisabledViewModel> {
    /**
     * Anything passed through the ParametersHolder is ignored.
     */
    override fun invoke(
        `$this$viewModel`: Scope,
        it: ParametersHolder,
    ): LinkItemDisabledViewModel =
        LinkItemDisabledViewModel(
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
        )
}
