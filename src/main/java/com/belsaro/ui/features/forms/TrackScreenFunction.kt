/*
 * Adapts trackScreen into a no-argument function, calling it on every invoke.
 */
package com.belsaro.ui.features.forms

internal class TrackScreenFunction(private val receiver: FormFilesViewModel) : Function0<Unit> {

    override operator fun invoke() {
        receiver.trackScreen()
    }

}
