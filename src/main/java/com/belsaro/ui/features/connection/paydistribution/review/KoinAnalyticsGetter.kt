/*
 * Resolves a ConnectionEventTracker from the Koin scope of the given component on each call, with
 * no qualifier and no parameters.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

internal class KoinAnalyticsGetter(
    private val callbacks: ComponentCallbacks,
) : () -> ConnectionEventTracker {
    /**
     * Koin marks getKoinScope as internal API, so the call needs this opt-in.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ConnectionEventTracker {
        return callbacks.getKoinScope().get(
            clazz = ConnectionEventTracker::class,
            qualifier = null,
            parameters = null,
        )
    }
}
