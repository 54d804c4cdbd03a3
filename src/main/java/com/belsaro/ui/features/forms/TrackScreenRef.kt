/*
 * Function object that calls the files view model's screen tracking on each invocation.
 */
package com.belsaro.ui.features.forms

internal class TrackScreenRef(private val viewModel: FormFilesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.trackScreen()
    }
}
