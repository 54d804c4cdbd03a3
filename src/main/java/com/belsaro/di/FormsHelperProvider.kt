package com.belsaro.di

import com.belsaro.ui.features.forms.DocUploadViewModelHolder
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DocUploadViewModelHolder needs nothing from the scope. How widely it is shared depends on its
 * registration.
 */
object FormsHelperProvider : Function2<Scope, ParametersHolder, DocUploadViewModelHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = DocUploadViewModelHolder()
}
