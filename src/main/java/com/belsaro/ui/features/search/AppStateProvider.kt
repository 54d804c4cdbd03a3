/*
 * Supplies the AppState on demand by resolving it from the owning component's Koin container each
 * time it is invoked.
 */
package com.belsaro.ui.features.search

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoin

internal class AppStateProvider(
    private val owner: ComponentCallbacks
) : Function0<AppState> {
    override fun invoke(): AppState {
        return owner.getKoin().get() as AppState
    }
}
