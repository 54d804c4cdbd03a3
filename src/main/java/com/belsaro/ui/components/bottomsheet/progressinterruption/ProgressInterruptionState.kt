/*
 * Holds the values and analytics hook for the progress-interruption sheet on top of
 * BottomSheetController. The partner id, partner name and button label are all computed once, at
 * construction, from the session config and the app state.
 */
package com.belsaro.ui.components.bottomsheet.progressinterruption

import com.belsaro.R
import com.belsaro.LinkSession
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.utils.isAuthFlowRequired

internal class ProgressInterruptionState(
    config: LinkSession,
    appState: AppState,
    val screenEventManager: ConnectionEventTracker,
) : BottomSheetController() {
    val partnerId = config.subtitle
    /**
     * Throws IllegalStateException at construction if the fields live data has no data partner
     * name, so this state can only be created after that value is present.
     */
    val partnerName = checkNotNull(appState.fieldsLiveData.value?.dataPartner?.name) { "Data partner name must not be null" }
    /**
     * When the auth flow is required the button uses a fixed label; otherwise its label is
     * formatted with partnerId.
     */
    val title = if (isAuthFlowRequired(config)) {
        Resource(R.string.progress_interruption_button)
    } else {
        Resource(R.string.progress_interruption_button_with_name, listOf(partnerId))
    }

    /**
     * Records a screen event with no properties each time it is called.
     */
    fun trackBottomSheet() {
        screenEventManager.analytics.trackScreenNoProps(AnalyticsEventName.STOPPING_PROGRESS)
    }
}
