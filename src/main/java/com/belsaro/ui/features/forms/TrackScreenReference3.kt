package com.belsaro.ui.features.forms

/**
 * Forwards each invocation to trackDocUpload on the given view model.
 */
internal class TrackScreenReference3(val receiver: FormViewModel2) : () -> Unit {
    override fun invoke() {
        receiver.trackDocUpload()
    }
}
