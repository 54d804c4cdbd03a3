/*
 * Function0 wrapper that calls trackScreenShown on the receiver each time it runs.
 */
package com.belsaro.ui.features.connection.connected

internal class TrackScreenReference(
    private val receiver: LinkItemAlreadySuccessViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.trackScreenShown()
    }
}
