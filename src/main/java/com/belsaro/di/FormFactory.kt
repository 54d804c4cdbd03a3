package com.belsaro.di

import com.belsaro.ui.features.forms.FormAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds FormAnalytics from one dependency resolved by its parameter type.
 */
class FormFactory : Function2<Scope, ParametersHolder, FormAnalytics> {
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): FormAnalytics =
        FormAnalytics(
            `$this$factory`.get(null, null),
        )
}
