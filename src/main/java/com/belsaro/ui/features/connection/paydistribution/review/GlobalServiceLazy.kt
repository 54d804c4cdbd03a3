package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState

/**
 * Looks up AppState again on every invoke, since nothing is cached here.
 */
class GlobalServiceLazy(
    val component: ComponentCallbacks,
) : Function0<AppState> {
    override fun invoke(): AppState = org.koin.android.ext.android.a.a(component).e(
        AppState::class,
        null,
        null,
    )
}
