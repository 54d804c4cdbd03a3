/*
 * Wraps the view model's login-opened tracking call as a no-argument function.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class TrackScreenAction2(
    private val receiver: LoginFormViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.trackLoginOpened()
    }
}
