/*
 * Each call to invoke resolves AppState from the Koin scope of the given component callbacks, with
 * no qualifier or parameters. Nothing is cached here.
 */
package com.belsaro.ui.utils

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope

internal class GlobalStateProvider(private val callbacks: ComponentCallbacks): Function0<AppState> {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): AppState {
        return callbacks.getKoinScope().get(AppState::class, null, null)
    }
}
