/*
 * Zero-argument callback that forwards to trackMfaOpened with the held view model and context.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context

internal class TrackScreenAction(
    private val viewModel: MfaViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        trackMfaOpened(viewModel, context)
    }
}
