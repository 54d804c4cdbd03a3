/*
 * Creates a SearchUseCase for Koin from the app state, search and account repositories, event
 * tracking manager and config, each fetched from the scope by type.
 */
package com.belsaro.di

import com.belsaro.ui.global.usecases.SearchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayrollUseCaseProvider : Function2<Scope, ParametersHolder, SearchUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SearchUseCase(
        appState = scope.get(),
        searchRepository = scope.get(),
        accountRepository = scope.get(),
        trackEventManager = scope.get(),
        config = scope.get(),
    )
}
