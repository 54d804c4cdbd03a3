/*
 * Supplies Koin with a FormBottomSheetScreen whose only dependency, the screen event manager, is
 * looked up in the scope; parameters go unused.
 */
package com.belsaro.di

import com.belsaro.ui.features.forms.FormBottomSheetScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormBottomSheetScreenProvider : Function2<Scope, ParametersHolder, FormBottomSheetScreen> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = FormBottomSheetScreen(
        screenEventManager = scope.get(),
    )
}
