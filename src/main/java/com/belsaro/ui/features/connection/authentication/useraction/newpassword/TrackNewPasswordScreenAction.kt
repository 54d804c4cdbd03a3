/*
 * Zero-argument callback that sends the same NEW_PASSWORD screen event as ReportPasswordErrorJob,
 * carrying the possibly null error message under errorMessage.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import com.belsaro.analytics.events.AnalyticsEventName
import kotlin.collections.mapOf

internal class TrackNewPasswordScreenAction(
    private val viewModel: NewPasswordViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.screenEventManager.analytics.trackScreen(
            AnalyticsEventName.NEW_PASSWORD,
            mapOf("errorMessage" to viewModel.userActionData.errorMessage)
        )
    }
}
