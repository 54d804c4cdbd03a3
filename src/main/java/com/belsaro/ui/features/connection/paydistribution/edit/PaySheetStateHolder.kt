/*
 * Bottom sheet controller that holds the sheet's title, subtitle, remainder action items and note
 * as state flows, each starting empty, alongside an event tracker.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import kotlinx.coroutines.flow.MutableStateFlow

internal class PaySheetStateHolder(
    val screenEventManager: ConnectionEventTracker,
) : BottomSheetController() {
    val titleFlow: MutableStateFlow<String> = MutableStateFlow("")
    val subtitleFlow: MutableStateFlow<String> = MutableStateFlow("")
    val itemsFlow: MutableStateFlow<List<RemainderAction>> = MutableStateFlow(emptyList())
    val noteFlow: MutableStateFlow<String> = MutableStateFlow("")
}
