/*
 * Koin definition that creates a FormFileUploadUseCase, resolving its five collaborators from the
 * calling scope by type and ignoring injection parameters.
 */
package com.belsaro.di

import com.belsaro.ui.global.usecases.FormFileUploadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConnectionUseCaseDefinition {
    val instance = { scope: Scope, _: ParametersHolder ->
    FormFileUploadUseCase(
        belsaroApi = scope.get(),
        appState = scope.get(),
        formRepository = scope.get(),
        fileReader = scope.get(),
        linkErrorState = scope.get(),
    )
}
}
