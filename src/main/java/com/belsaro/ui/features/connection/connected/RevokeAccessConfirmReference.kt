/*
 * Each call hands a new RevokeAccessConfirmCoroutine for the captured view model to launchJob.
 */
package com.belsaro.ui.features.connection.connected

import com.belsaro.ui.features.common.launchJob

internal class RevokeAccessConfirmReference(
    private val viewModel: LinkItemAlreadySuccessViewModel,
) : () -> Unit {
    override fun invoke() {
        launchJob(viewModel, RevokeAccessConfirmCoroutine(viewModel, null))
    }
}
