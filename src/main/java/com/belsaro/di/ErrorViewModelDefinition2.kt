/*
 * Supplies an ErrorViewModel built from the scope's api, error state, app state and screen event
 * manager, without reading the parameters holder.
 */
package com.belsaro.di

import com.belsaro.ui.features.common.error.ErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object ErrorViewModelDefinition2 {
    val instance = { scope: Scope, _: ParametersHolder -> ErrorViewModel(
            belsaroApi = scope.get(),
            linkErrorState = scope.get(),
            appState = scope.get(),
            screenEventManager =scope.get(),
        )
}
}
