/*
 * When invoked with a DisposableEffectScope, wraps onBackCallback in a BackHandlerCallback and
 * registers it on the activity's back dispatcher, bound to the activity's lifecycle. Returns a
 * BackHandlerDisposable that holds that callback.
 */
package com.belsaro.ui.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffectScope

internal class BackHandlerEffect(
    private val activity: AppCompatActivity,
    private val onBackCallback: () -> Unit
): Function1<DisposableEffectScope, Any?> {

    override fun invoke(scope: DisposableEffectScope): Any? {
        val activity = activity
        val onBackCallback = onBackCallback

        val backCallback = BackHandlerCallback(onBackCallback)
        activity.onBackPressedDispatcher.addCallback(activity, backCallback)

        return BackHandlerDisposable(backCallback)
    }
}
