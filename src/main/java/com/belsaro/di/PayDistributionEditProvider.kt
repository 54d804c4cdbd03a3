/*
 * Koin definition function that makes a DdsCardRemovalSheetState around the screen event manager
 * taken from the scope; invocation parameters are ignored.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.paydistribution.edit.DdsCardRemovalSheetState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayDistributionEditProvider : Function2<Scope, ParametersHolder, DdsCardRemovalSheetState> {
    override fun invoke(
        scope: Scope, parameters: ParametersHolder
    ) = DdsCardRemovalSheetState(
        screenEventManager = scope.get()
    )
}
