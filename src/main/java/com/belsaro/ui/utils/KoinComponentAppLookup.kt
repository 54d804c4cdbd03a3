/*
 * On each invoke, resolves AppState from the Koin container reached through the given
 * ComponentCallbacks; nothing is cached here.
 */
package com.belsaro.ui.utils

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoin

internal class KoinComponentAppLookup(
    private val callbacks: ComponentCallbacks
) : () -> AppState {
    override fun invoke(): AppState {
        return callbacks.getKoin().get()
    }
}
