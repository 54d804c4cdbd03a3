/*
 * Shows the timed loader for five seconds with the resolved screen title as its message, and
 * returns without showing anything when the state has no title or the title resolves to null.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context
import com.belsaro.ui.components.TimedLoader
import kotlin.time.Duration.Companion.seconds

internal class MfaCredentialWaiter(
    private val viewModel: MfaViewModel,
    private val context: Context,
    private val verifier: TimedLoader,
) {

    suspend fun invoke() {
        val uiString = viewModel.getState().title ?: return
        val message = uiString.resolve(context) ?: return
        verifier.showLoadingFor(message, 5.seconds)
    }
}
