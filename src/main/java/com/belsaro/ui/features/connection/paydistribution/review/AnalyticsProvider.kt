/*
 * Looks up the ConnectionEventTracker from the Koin container reached through the given component,
 * fresh on each call, wherever a () -> ConnectionEventTracker is expected.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventTracker
import org.koin.android.ext.android.getKoin

internal class AnalyticsProvider(
    private val callbacks: ComponentCallbacks,
) : Function0<ConnectionEventTracker> {

    override fun invoke(): ConnectionEventTracker {
        // With no qualifier and no parameters, Koin returns the default binding for the type and
        // throws if none is defined.
        val eventTracker: ConnectionEventTracker =
            this.callbacks.getKoin().get(
            ConnectionEventTracker::class, null,
                null)
        return eventTracker
    }
}
