/*
 * Effect body for a Compose DisposableEffect. It starts SMS listening on the activity, then routes
 * each received code to CredentialSubmitHandler and hands back ReceiverDisposable as the cleanup.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope

internal class SmsReceiverEffect(
    private val viewModel: MfaViewModel,
    private val context: Context,
    private val scope: CoroutineScope,
    private val onComplete: () -> Unit
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        // Throws ClassCastException unless the context is a ComponentActivity.
        viewModel.smsCodeReceiver.startListening(context as ComponentActivity)
        viewModel.smsCodeReceiver.onCodeReceived = CredentialSubmitHandler(viewModel, scope, onComplete)
        return ReceiverDisposable(viewModel)
    }
}
