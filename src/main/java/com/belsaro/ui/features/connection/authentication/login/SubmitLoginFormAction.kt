/*
 * Handles the connect button. The first call in a session logs the submission, starts
 * SubmitCredentialsLambda with the current field values, hides the keyboard and navigates on.
 * Later calls skip all of this, yet each call logs CONNECT_BUTTON_CLICKED.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.R
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.analytics.events.LoginFormSubmittedEvent
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.ui.navigate

/**
 * Submits the login form once, then reports the connect button click.
 */
internal class SubmitLoginFormAction(val fragment: LinkItemLoginFragment) : () -> Unit {
    override fun invoke() {
        if (!fragment.loginHelpShownThisSession) {
            try {
                // Set before any other step, so if a later step throws, the flag stays true and
                // further clicks do not submit again.
                fragment.loginHelpShownThisSession = true
                val analytics = fragment.analytics
                val hasIntegratedLoginHelp = fragment.loginViewModel.linkItemOrNull?.loginHelpSchema != null

                // Track
                val tracker = analytics.analytics
                val event = LoginFormSubmittedEvent(hasIntegratedLoginHelp)
                tracker.sendEvent(event.name, event.properties)
                analytics.uiEventsDispatcher.dispatchUiEvent("login - form submitted")

                // Submit login
                val viewModel = fragment.loginViewModel
                // Values are collected at click time and handed to the lambda.
                val formFields = fragment.loginViewModel.authFormState.collectFieldValues()
                viewModel.executeAction(action = SubmitCredentialsLambda(viewModel, formFields))

                // Navigate to view
                fragment.view?.hideKeyboard()
                fragment.navigate(R.id.action_login_form_submitted)
            } catch (e: Exception) {
                fragment.captureAndRethrow(e)
            }
        }
        // This sits outside the guard, so it fires on repeat clicks too, always with enabled set
        // to true.
        fragment.analytics.analytics.trackEvent(AnalyticsEvent2.CONNECT_BUTTON_CLICKED, mapOf("enabled" to true))
    }
}
