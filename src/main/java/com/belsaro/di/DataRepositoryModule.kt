/*
 * Registers repository bindings on a Koin module passed in by the caller, five as factories and
 * BelsaroRepository as a single; the lambda changes that module and returns nothing, so it must
 * run while the module is being declared.
 */
package com.belsaro.di

import com.belsaro.data.repositories.AccountRepository
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.data.repositories.IdentityRepository
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.data.repositories.RefreshRepository
import com.belsaro.data.repositories.SettingsRepository
import org.koin.core.module.Module

internal object DataRepositoryModule {
    val instance: (Module) -> Unit = { module: Module ->
    module.apply {
        // Each binding is keyed by its type argument, so callers must request that repository
        // type.
        factory<RefreshRepository>(definition = AuthRepositoryFactory)
        factory<ProfileRepository>(definition = LinkRepositoryFactory)
        factory<SettingsRepository>(definition = DataRepositoryProvider)
        factory<AccountRepository>(definition = RepositoryFactory)
        factory<IdentityRepository>(definition = RepositoryDefinition)
        // The factories above build a new object on every lookup, but BelsaroRepository is created
        // once and shared.
        single<BelsaroRepository>(definition = RepositorySingleDefinition)
    }
}
}
