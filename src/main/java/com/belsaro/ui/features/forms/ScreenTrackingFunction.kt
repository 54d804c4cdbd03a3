/*
 * Callback that forwards each invocation to the view model's trackDocUpload.
 */
package com.belsaro.ui.features.forms

internal class ScreenTrackingFunction(
    private val receiver: FormViewModel2
) : Function0<Unit> {
    override fun invoke() {
        receiver.trackDocUpload()
    }
}
