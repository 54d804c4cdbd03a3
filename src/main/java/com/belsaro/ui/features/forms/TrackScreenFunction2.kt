/*
 * Function value that calls the view model's trackScreen each time it is invoked.
 */
package com.belsaro.ui.features.forms

private class TrackScreenFunction2(private val receiver: FormFilesViewModel) : () -> kotlin.Unit {
    override fun invoke() {
        receiver.trackScreen()
    }
}
