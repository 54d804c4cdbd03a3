/*
 * Creates a SettingsRepository for Koin, resolving both the API client and its configuration from
 * the scope by their constructor types.
 */
package com.belsaro.di

import com.belsaro.data.repositories.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataRepositoryProvider : Function2<Scope, ParametersHolder, SettingsRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SettingsRepository(
        belsaroApi = scope.get(),
        apiConfig = scope.get()
    )
}
