/*
 * Supplies the AppState from the Koin container reachable through the given component callbacks,
 * looking it up again on every call.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoin

internal class KoinAppStateProvider(
    private val callbacks: ComponentCallbacks
) : Function0<AppState> {
    override fun invoke(): AppState {
        return callbacks.getKoin().get(AppState::class)
    }
}
