/*
 * Builds a DocUploadViewModel for Koin with all six dependencies taken from the scope.
 */
package com.belsaro.di

import com.belsaro.ui.features.forms.DocUploadViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * savedStateHandle and navArgs are resolved like every other dependency, so both must be
 * resolvable by type in the calling scope.
 */
internal object FormViewModelProvider : Function2<Scope, ParametersHolder, DocUploadViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = DocUploadViewModel(
        savedStateHandle = scope.get(),
        api = scope.get(),
        formsDeleteDocumentBottomSheetState = scope.get(),
        navArgs = scope.get(),
        docUploadUseCase = scope.get(),
        analytics = scope.get()
    )
}
