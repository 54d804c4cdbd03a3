/*
 * Builds the connection success view model from app state, both event managers and the search use
 * case, all resolved by Koin.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.success.ConnectionSuccessViewModel
import org.koin.core.definition.Definition

internal val ConnectionSuccessViewModelDefinition: Definition<ConnectionSuccessViewModel> = {
    ConnectionSuccessViewModel(
        appState = get(),
        screenEventManager = get(),
        trackEventManager = get(),
        searchUseCase = get()
    )
}
