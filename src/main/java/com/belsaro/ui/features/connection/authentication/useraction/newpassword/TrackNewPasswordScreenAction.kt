package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import com.belsaro.analytics.events.AnalyticsEventName
import kotlin.collections.mapOf

class TrackNewPasswordScreenAction(
    private val viewModel: NewPasswordViewModel,
) : () -> Unit {
    override fun invoke() {
        // The error message is read when this runs, so a null value is sent as is.
        viewModel.screenEventManager.tracker.trackScreen(
            AnalyticsEventName.NEW_PASSWORD,
            mapOf("errorMessage" to viewModel.userActionData.value)
        )
    }
}
