/*
 * Resolves the AppState from the Koin container reached through the given ComponentCallbacks when
 * invoked, with no qualifier and no parameters.
 */
package com.belsaro.ui.features.forms

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks

import com.belsaro.ui.global.AppState

internal class GlobalDependencyProvider(private val callbacks: ComponentCallbacks) : Function0<AppState> {
    override fun invoke(): AppState =
        callbacks.getKoin().get(AppState::class, null, null)
}
