/*
 * Suspend block for a coroutine launch that only records the MFA screen opening through
 * trackMfaOpened.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class SmsReceiverStarter(
    private val viewModel: MfaViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        trackMfaOpened(viewModel, context)
    }
}
