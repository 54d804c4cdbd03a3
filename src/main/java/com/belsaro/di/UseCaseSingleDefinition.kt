/*
 * Creates a FormSessionUseCase by resolving each of its seven constructor arguments from the given
 * Koin scope.
 */
package com.belsaro.di

import com.belsaro.ui.global.usecases.FormSessionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds FormSessionUseCase from seven dependencies.
 */
internal class UseCaseSingleDefinition : Function2<Scope, ParametersHolder, FormSessionUseCase> {
    /**
     * The lookups run left to right, each typed by its constructor parameter with no qualifier,
     * and resolution stops with an exception at the first type lacking a definition.
     */
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): FormSessionUseCase =
        FormSessionUseCase(
            `$this$single`.get(null, null),
            `$this$single`.get(null, null),
            `$this$single`.get(null, null),
            `$this$single`.get(null, null),
            `$this$single`.get(null, null),
            `$this$single`.get(null, null),
            `$this$single`.get(null, null),
        )
}
