/*
 * Bottom sheet controller holding an event tracker and an id copied from the session subtitle at
 * construction.
 */
package com.belsaro.ui.features.forms

import com.belsaro.LinkSession
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.ui.components.bottomsheet.BottomSheetController

internal class FormBottomSheet(config: LinkSession, val screenEventManager: ConnectionEventTracker):
    BottomSheetController() {
    val sheetId: String = config.subtitle
}
