package com.belsaro.ui.features.connection.authentication.login

class TrackScreenReference(
    private val receiver: LoginFormViewModel,
) : Function0<Unit> {
    /**
     * Adapts trackScreen to a no-argument callback.
     */
    override fun invoke() {
        receiver.trackScreen()
    }
}
