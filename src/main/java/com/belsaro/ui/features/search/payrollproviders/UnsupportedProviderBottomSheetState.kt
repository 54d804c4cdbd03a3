/*
 * Extends the bottom sheet controller with two flows that feed the sheet's subtitle and tag.
 */
package com.belsaro.ui.features.search.payrollproviders

import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.global.models.Text
import kotlinx.coroutines.flow.MutableStateFlow

internal class UnsupportedProviderBottomSheetState(
    val appState: AppState,
    val screenEventManager: ConnectionEventTracker
) : BottomSheetController() {

    /**
     * Mutable and public, so callers set the subtitle by assigning value.
     */
    val inputState = MutableStateFlow<UiString>(Text(""))
    /**
     * Starts as null, so no tag is shown at first.
     */
    val selectedProviderState = MutableStateFlow<Text?>(null)
}
