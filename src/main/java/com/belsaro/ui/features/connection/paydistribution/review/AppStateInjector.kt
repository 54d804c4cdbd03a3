/*
 * Each invoke resolves the AppState from the given component's Koin scope, with no caching here.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/** Resolves [AppState] from the Koin scope */
internal class AppStateInjector(val component1: ComponentCallbacks) : () -> AppState {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): AppState {
        // No qualifier or parameters are passed, so the default AppState binding is returned.
        return component1.getKoinScope().get(AppState::class, null, null)
    }
}
