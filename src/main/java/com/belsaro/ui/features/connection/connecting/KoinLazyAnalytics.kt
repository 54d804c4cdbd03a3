/*
 * Looks up a ConnectionEventTracker in the Koin scope of the given ComponentCallbacks on every
 * invoke, so it can serve as a lazy initializer.
 */
package com.belsaro.ui.features.connection.connecting

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

internal class KoinLazyAnalytics(
    private val callbacks: ComponentCallbacks
) : Function0<ConnectionEventTracker> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ConnectionEventTracker {
        // Null qualifier and parameters request the default binding.
        return callbacks.getKoinScope().get(
            ConnectionEventTracker::class, null, null
        )
    }
}
