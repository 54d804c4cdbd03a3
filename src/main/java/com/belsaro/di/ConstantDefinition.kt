/*
 * Adapts an existing LinkSession object into a Koin definition function.
 */
package com.belsaro.di

import com.belsaro.LinkSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ConstantDefinition<T : LinkSession>(
    private val value: T
) : Function2<Scope, ParametersHolder, T> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): T {
        // Every resolution returns this same stored instance; nothing is built.
        return value
    }
}
