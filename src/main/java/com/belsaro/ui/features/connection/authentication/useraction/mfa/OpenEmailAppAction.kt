/*
 * Sends a check-your-email analytics event with the MFA type, message, last credential and
 * context, then opens an email app through an ACTION_MAIN intent in the APP_EMAIL category. The
 * event is sent before the launch, so it is recorded even when no app can be opened.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.belsaro.analytics.events.AnalyticsEvent2
import kotlin.collections.mapOf

internal class OpenEmailAppAction(
    private val viewModel: MfaViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackEventManager.analytics.trackEvent(
            AnalyticsEvent2.CHECK_YOUR_EMAIL_CLICKED,
            mapOf(
                "mfaType" to viewModel.state.mfaType,
                "mfaMessage" to viewModel.mfaData.message,
                "mfaLabel" to viewModel.lastCredential,
                "context" to viewModel.mfaData.context
            )
        )

        val openMailIntent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_EMAIL)
            // A new task is needed when the context is not an Activity, and this assignment
            // replaces any other flags.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        try {
            context.startActivity(openMailIntent)
        } catch (e: ActivityNotFoundException) {
            // No app handles the email category; there is nothing to open.
        }
    }
}
