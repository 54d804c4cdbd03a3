/*
 * Turns the view model into a no-argument callback that hands a new DdsUpdateCoroutine to
 * launchJob on each call.
 */
package com.belsaro.ui.features.connection.connected

import com.belsaro.ui.features.common.launchJob

internal class DdsUpdateReference(
    private val viewModel: LinkItemAlreadySuccessViewModel,
) : () -> Unit {
    override fun invoke() {
        launchJob(viewModel, DdsUpdateCoroutine(viewModel, null))
    }
}
