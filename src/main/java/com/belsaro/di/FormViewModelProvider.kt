package com.belsaro.di

import com.belsaro.ui.features.forms.DocUploadViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds DocUploadViewModel. Whether bottomSheet and docUploadViewModelHolder are shared instances
 * depends on how they are registered.
 */
object FormViewModelProvider : Function2<Scope, ParametersHolder, DocUploadViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = DocUploadViewModel(
        savedStateHandle = scope.get(),
        belsaroApi = scope.get(),
        bottomSheet = scope.get(),
        docUploadViewModelHolder = scope.get(),
        formFileUploadUseCase = scope.get(),
        analytics = scope.get()
    )
}
