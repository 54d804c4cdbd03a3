/*
 * Looks up the shared AppState in Koin through the given component each time it is invoked, with
 * no qualifier or parameters, so the default binding is returned.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoin

internal class AppStateProvider(
    private val callbacks: ComponentCallbacks,
) : Function0<AppState> {

    override fun invoke(): AppState {
        val appState: AppState = this.callbacks.getKoin().get(
            AppState::class, null,
            null
        )

        return appState
    }
}
