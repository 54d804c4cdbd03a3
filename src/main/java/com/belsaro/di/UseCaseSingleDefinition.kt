package com.belsaro.di

import com.belsaro.ui.global.usecases.AccountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds AccountUseCase from seven dependencies.
 */
internal class UseCaseSingleDefinition : Function2<Scope, ParametersHolder, AccountUseCase> {
    /**
     * Each get(null, null) takes its type from that constructor position, with no qualifier and no
     * parameters.
     */
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): AccountUseCase =
        AccountUseCase(
            `$this$single`.get(null, null),
            `$this$single`.get(null, null),
            `$this$single`.get(null, null),
            `$this$single`.get(null, null),
            `$this$single`.get(null, null),
            `$this$single`.get(null, null),
            `$this$single`.get(null, null),
        )
}
