/*
 * Builds a DocumentPreviewViewModel for Koin from a SavedStateHandle and the screen event manager,
 * both looked up by type in the scope.
 */
package com.belsaro.di

import com.belsaro.ui.features.forms.DocumentPreviewViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginFormViewModelProvider : Function2<Scope, ParametersHolder, DocumentPreviewViewModel> {
    /**
     * Invocation parameters are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = DocumentPreviewViewModel(
        savedStateHandle = scope.get(),
        screenEventManager = scope.get(),
    )

}
