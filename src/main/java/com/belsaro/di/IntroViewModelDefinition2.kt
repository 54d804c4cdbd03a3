/*
 * Creates an IntroViewModel with twelve constructor arguments: eleven are resolved directly from
 * the Koin scope, and the sixth, a ResetSessionContinuation, is assembled here from two more
 * resolved dependencies.
 */
package com.belsaro.di

import com.belsaro.ui.features.intro.IntroViewModel
import com.belsaro.ui.global.ResetSessionContinuation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class IntroViewModelDefinition2 : Function2<Scope, ParametersHolder, IntroViewModel> {
    /**
     * ResetSessionContinuation is constructed inline instead of being looked up, so both of its
     * arguments must themselves be resolvable; thirteen get calls run in total, left to right.
     */
    override fun invoke(
        `$this$viewModel`: Scope,
        it: ParametersHolder,
    ): IntroViewModel =
        IntroViewModel(
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            ResetSessionContinuation(`$this$viewModel`.get(null, null), `$this$viewModel`.get(null, null)),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
            `$this$viewModel`.get(null, null),
        )
}
