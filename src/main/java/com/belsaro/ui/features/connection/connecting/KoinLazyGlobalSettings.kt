/*
 * Fetches AppState from the Koin scope of the given ComponentCallbacks on each invoke, usable as a
 * lazy initializer.
 */
package com.belsaro.ui.features.connection.connecting

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

internal class KoinLazyGlobalSettings(
    private val callbacks: ComponentCallbacks
) : Function0<AppState> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): AppState {
        // Unqualified lookup with no injection parameters.
        return callbacks.getKoinScope().get(
            AppState::class, null, null
        )
    }
}
