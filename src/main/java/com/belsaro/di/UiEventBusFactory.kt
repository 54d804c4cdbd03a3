/*
 * Returns a new OptionPickerState on every invocation; it takes no dependencies, so nothing is
 * resolved from the scope here.
 */
package com.belsaro.di

import com.belsaro.ui.features.common.OptionPickerState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UiEventBusFactory : Function2<Scope, ParametersHolder, OptionPickerState> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): OptionPickerState =
        OptionPickerState()
}
