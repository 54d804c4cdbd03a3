/*
 * Pairs the sheet controller with the trackers and browser launcher read by LoginHelpTracker and
 * both button actions.
 */
package com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp

import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.features.connection.authentication.login.PresentSheet
import com.belsaro.ui.utils.CustomTabsLauncher

internal class LoginHelpState(
    val screenEventManager: ConnectionEventTracker,
    val trackEventManager: LinkEventTracker,
    val browser: CustomTabsLauncher
): BottomSheetController() {
    /**
     * Must be assigned before either action runs; reading it earlier throws.
     */
    lateinit var urls: PresentSheet
}
