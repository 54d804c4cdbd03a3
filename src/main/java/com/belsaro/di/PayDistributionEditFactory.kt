/*
 * Koin definition building a DdsAllocationSheetState, resolving its app state, screen event
 * manager and event tracker from the container.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.paydistribution.edit.DdsAllocationSheetState
import org.koin.core.definition.Definition

internal val PayDistributionEditFactory: Definition<DdsAllocationSheetState> = {
    DdsAllocationSheetState(
        appState = get(),
        screenEventManager = get(),
        trackEventManager = get(),
    )
}
