package com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle

import com.belsaro.analytics.events.AnalyticsEventName

/**
 * Records the ABOUT_BELSARO screen with no properties when invoked as the sheet's onDisposed
 * callback.
 */
internal class AboutSheetTracker(
    private val state: AboutSheetState
): () -> Unit {
    override fun invoke() {
        state.screenEventManager.analytics.trackScreenNoProps(
            AnalyticsEventName.ABOUT_BELSARO
        )
    }
}
