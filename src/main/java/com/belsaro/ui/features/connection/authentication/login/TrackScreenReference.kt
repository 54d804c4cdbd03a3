/*
 * Action that records the login screen as opened, through the form view model.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class TrackScreenReference(
    private val receiver: LoginFormViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.trackLoginOpened()
    }
}
