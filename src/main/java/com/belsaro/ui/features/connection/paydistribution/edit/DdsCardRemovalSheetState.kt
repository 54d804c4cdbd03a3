/*
 * State for the card-removal sheet, holding its analytics tracker and two text holders.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import kotlinx.coroutines.flow.MutableStateFlow

internal class DdsCardRemovalSheetState(
    val screenEventManager: ConnectionEventTracker
) : BottomSheetController() {

    val textState = MutableStateFlow("")

    /**
     * This field is independent of textState; writing one does not update the other.
     */
    var text: String = ""
}
