package com.belsaro.di

import com.belsaro.ui.features.forms.DocUploadCancelBottomSheet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object FormsFactoryDefinition2 {
    /**
     * Three tracking dependencies are injected, and lookup parameters are ignored.
     */
    val instance = { scope: Scope, _: ParametersHolder ->
    DocUploadCancelBottomSheet(
        trackEvent = scope.get(),
        trackLinkEvent = scope.get(),
        analytics = scope.get(),
    )
}
}
