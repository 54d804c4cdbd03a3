/*
 * Responds to a password field being shown or hidden. Showing logs PASSWORD_SHOWED and adds the
 * field id to the form's visitedFields; hiding removes the id and logs nothing.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.analytics.events.AnalyticsEvent2

internal class PasswordDisplayChangeListenerRef(
    private val authForm: LoginFormStore
) : (String, Boolean) -> Unit {

    override fun invoke(passwordId: String, isShowing: Boolean) {

            if (isShowing) {
                authForm.trackEventManager.analytics.trackEventNoProps(
                    AnalyticsEvent2.PASSWORD_SHOWED
                )
            }

            // After a show followed by a hide, the id is no longer in visitedFields.
            if (isShowing) {
                authForm.visitedFields.add(passwordId)
            } else {
                authForm.visitedFields.remove(passwordId)
            }

    }
}
