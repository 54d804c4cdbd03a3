/*
 * Creates a FormBottomSheetTracked from one dependency resolved in the given Koin scope.
 */
package com.belsaro.di

import com.belsaro.ui.features.forms.FormBottomSheetTracked
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FormFactory : Function2<Scope, ParametersHolder, FormBottomSheetTracked> {
    /**
     * The type for get is inferred from the constructor parameter, and resolution fails if none is
     * defined.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): FormBottomSheetTracked =
        FormBottomSheetTracked(
            `$this$factory`.get(null, null),
        )
}
