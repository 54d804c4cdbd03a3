/*
 * Looks up AppState in the Koin container reached through the given component, with no qualifier
 * or parameters; every invoke asks Koin again rather than caching the result.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoin

internal class GlobalServiceLazy(
    val component: ComponentCallbacks,
) : Function0<AppState> {
    override fun invoke(): AppState = component.getKoin().get(
        AppState::class,
        null,
        null,
    )
}
