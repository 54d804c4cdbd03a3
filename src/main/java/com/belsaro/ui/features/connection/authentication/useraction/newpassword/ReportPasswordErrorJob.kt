/*
 * Sends a NEW_PASSWORD screen-tracking event whose errorMessage property is the view model's
 * current user-action error message, which may be null.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import com.belsaro.analytics.events.AnalyticsEventName
import kotlin.collections.mapOf

internal class ReportPasswordErrorJob(
    private val viewModel: NewPasswordViewModel,
) {
    operator fun invoke() {
        viewModel.screenEventManager.analytics.trackScreen(
            AnalyticsEventName.NEW_PASSWORD,
            mapOf("errorMessage" to viewModel.userActionData.errorMessage)
        )
    }
}
