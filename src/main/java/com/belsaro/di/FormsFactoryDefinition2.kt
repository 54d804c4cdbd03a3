/*
 * Creates a DocUploadCancelBottomSheet whose three event and analytics collaborators come from the
 * Koin scope by type.
 */
package com.belsaro.di

import com.belsaro.ui.features.forms.DocUploadCancelBottomSheet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormsFactoryDefinition2 {
    val instance = { scope: Scope, _: ParametersHolder ->
    DocUploadCancelBottomSheet(
        screenEventManager = scope.get(),
        trackEventManager = scope.get(),
        analytics = scope.get(),
    )
}
}
