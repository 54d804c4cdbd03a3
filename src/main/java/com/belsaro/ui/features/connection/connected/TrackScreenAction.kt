/*
 * Wraps trackScreenShown on the captured view model as a no-argument callback.
 */
package com.belsaro.ui.features.connection.connected

internal class TrackScreenAction(
    private val viewModel: LinkItemAlreadySuccessViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackScreenShown()
    }
}
