/*
 * Defers a call to the view model's trackScreen so that it can be passed as a plain callback.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class TrackScreenRef(
    private val receiver: LoginViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.trackScreen()
    }
}
