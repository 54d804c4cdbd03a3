/*
 * Bottom sheet controller that only adds a ConnectionEventTracker, exposed as screenEventManager,
 * to the inherited controller behavior.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.ui.components.bottomsheet.BottomSheetController

internal class FormBottomSheetScreen(
    val screenEventManager: ConnectionEventTracker,
) : BottomSheetController()
