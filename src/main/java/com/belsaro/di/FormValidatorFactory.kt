/*
 * Koin definition returning a new DocUploadBottomSheet whose only dependency, the screen event
 * manager, is resolved from the scope.
 */
package com.belsaro.di

import com.belsaro.ui.features.forms.DocUploadBottomSheet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormValidatorFactory : Function2<Scope, ParametersHolder, DocUploadBottomSheet> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DocUploadBottomSheet =
        DocUploadBottomSheet(screenEventManager = scope.get())
}
