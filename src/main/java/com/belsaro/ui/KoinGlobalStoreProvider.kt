package com.belsaro.ui

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope

// Resolves the shared AppState from the Koin scope of the given component
internal class KoinGlobalStoreProvider(private val callbacks: ComponentCallbacks) : () -> AppState {
    /**
     * Looked up on every call with no qualifier or parameters, so each caller gets whatever
     * AppState that scope holds.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): AppState = callbacks.getKoinScope().get(AppState::class, null, null)
}
