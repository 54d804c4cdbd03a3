/*
 * Resolves AppState from the owner's Koin scope, with no qualifier or parameters, on each invoke,
 * so the lookup is deferred until it is called.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

internal class GlobalKoinLazy(private val owner: ComponentCallbacks) : () -> AppState {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): AppState = owner.getKoinScope().get(AppState::class, null, null)
}
