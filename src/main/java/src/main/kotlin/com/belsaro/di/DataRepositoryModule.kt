package com.belsaro.di

import com.belsaro.data.repositories.AccountRepository
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.data.repositories.IdentityRepository
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.data.repositories.RefreshRepository
import com.belsaro.data.repositories.SettingsRepository
import org.koin.core.module.Module

private object DataRepositoryModule {
    val instance: (Module) -> Unit = { module: Module ->
    module.apply {
        // The type argument is the lookup key, so callers must ask for the repository interface,
        // not the built type.
        factory<RefreshRepository> { AuthRepositoryFactory() }
        factory<ProfileRepository> { RepositoryFactory() }
        factory<SettingsRepository> { DataRepositoryProvider() }
        factory<AccountRepository> { AccountRepositoryFactory() }
        factory<IdentityRepository> { RepositoryDefinition() }
        // The factories above build a new object on every lookup, but BelsaroRepository is created
        // once and shared.
        single<BelsaroRepository> { RepositorySingleDefinition() }
    }
}
}
