package com.belsaro.di

import com.belsaro.ui.features.forms.AttachmentState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AttachmentState needs nothing from the scope. How widely it is shared depends on its
 * registration.
 */
internal object FormsHelperProvider : Function2<Scope, ParametersHolder, AttachmentState> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = AttachmentState()
}
