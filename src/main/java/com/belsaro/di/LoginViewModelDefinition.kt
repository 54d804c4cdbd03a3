package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.login.LoginViewModel
import org.koin.core.definition.Definition

/**
 * Eight bindings are resolved here; if any one is missing, creating the view model fails.
 */
internal val LoginViewModelDefinition: Definition<LoginViewModel> = {
    LoginViewModel(
        client = get(),
        appState = get(),
        loginFormStore = get(),
        progressInterruptionState = get(),
        repository = get(),
        connectionEventTracker = get(),
        eventTracker = get(),
        linkAccountUseCase = get()
    )
}
