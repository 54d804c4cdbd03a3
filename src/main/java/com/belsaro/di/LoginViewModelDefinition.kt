/*
 * Builds the login view model; besides app state and bottom sheet states it takes the network
 * client and a search repository, each resolved by Koin.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.login.LoginViewModel
import org.koin.core.definition.Definition

internal val LoginViewModelDefinition: Definition<LoginViewModel> = {
    LoginViewModel(
        belsaroApi = get(),
        appState = get(),
        authFormState = get(),
        progressInterruptionBottomSheetState = get(),
        searchRepository = get(),
        screenEventManager = get(),
        trackEventManager = get(),
        accountUseCase = get()
    )
}
