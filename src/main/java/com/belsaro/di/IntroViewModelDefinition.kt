package com.belsaro.di

import com.belsaro.ui.features.intro.EmploymentHistoryIntroViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object IntroViewModelDefinition {
    /**
     * There is a single dependency, looked up by the type of appState.
     */
    val instance = { scope: Scope, _: ParametersHolder ->
        EmploymentHistoryIntroViewModel(
            appState = scope.get()
        )
    }
}
