/*
 * A no-argument callback that forwards each call to the state's trackBottomSheet().
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

internal class TrackBottomSheetReference(private val receiver: AuthMethodSelectState) : () -> Unit {
    override fun invoke() {
        receiver.trackBottomSheet()
    }
}
