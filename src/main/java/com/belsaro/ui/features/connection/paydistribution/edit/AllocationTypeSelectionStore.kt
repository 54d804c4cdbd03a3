/*
 * Pairs an event tracker with a bottom sheet controller and holds two independent text values,
 * each starting empty.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import kotlinx.coroutines.flow.MutableStateFlow

internal class AllocationTypeSelectionStore(
    val screenEventManager: ConnectionEventTracker
) : BottomSheetController() {
    var text: String = ""
    val textFlow = MutableStateFlow("")
}
