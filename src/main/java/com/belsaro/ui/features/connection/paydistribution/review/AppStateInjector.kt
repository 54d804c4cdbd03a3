package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope

/** Resolves [AppState] from the Koin scope */
class AppStateInjector(val component1: ComponentCallbacks) : () -> AppState {
    /**
     * Resolved from the component's Koin scope on each call, with no qualifier or parameters.
     */
    override fun invoke(): AppState {
        return component1.getKoinScope().get(AppState::class, null, null)
    }
}
