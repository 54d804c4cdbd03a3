/*
 * Wraps FormFilesViewModel.trackScreen as a no-argument function object.
 */
package com.belsaro.ui.features.forms

internal class TrackScreenReference2(
    private val viewModel: FormFilesViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.trackScreen()
    }

}
