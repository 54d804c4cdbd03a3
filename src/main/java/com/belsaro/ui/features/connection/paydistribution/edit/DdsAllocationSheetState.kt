/*
 * Holds the state of the allocation-type sheet. It acts as the controller that shows and hides the
 * sheet and holds the analytics trackers, a fixed title and three flags that enable its options.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.ui.global.AppState
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import kotlinx.coroutines.flow.MutableStateFlow

internal class DdsAllocationSheetState(
    appState: AppState,
    val screenEventManager: ConnectionEventTracker,
    val trackEventManager: LinkEventTracker
) : BottomSheetController() {
    /**
     * The title is read once, at construction. If app state has no fields value or no data
     * partner, construction throws IllegalStateException.
     */
    val title: String = run {
        val data = appState.fieldsLiveData.value?.dataPartner
            ?: throw IllegalStateException("Required value was null.")
        return@run data.name
    }

    /**
     * All three options start enabled.
     */
    val removeEnabled = MutableStateFlow(true)
    val primaryEnabled = MutableStateFlow(true)
    val restoreEnabled = MutableStateFlow(true)
}
