/*
 * A no-argument callback that forwards each call to the receiver's trackDocUpload.
 */
package com.belsaro.ui.features.forms

internal class TrackScreenReference5(private val receiver: FormViewModel2) : Function0<Unit> {
    override fun invoke() {
        receiver.trackDocUpload()
    }
}
