/*
 * Koin definition for AllocationTypeSelectionStore; it takes only the screen event manager,
 * resolved from the scope by the constructor's parameter type, and builds a new store per
 * invocation.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.paydistribution.edit.AllocationTypeSelectionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayDistributionEditStoreFactory : Function2<Scope, ParametersHolder, AllocationTypeSelectionStore> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AllocationTypeSelectionStore =
        AllocationTypeSelectionStore(
            screenEventManager = scope.get()
        )
}
