/*
 * Supplies the AppState held by Koin on demand: each call asks the container reached through the
 * given component callbacks for it, with no qualifier or parameters.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoin

internal class AppStateKoinProvider(private val callbacks: ComponentCallbacks) : () -> AppState {
    override fun invoke(): AppState {
        val koinInstance = callbacks.getKoin()
        return koinInstance.get(AppState::class, null, null)
    }
}
