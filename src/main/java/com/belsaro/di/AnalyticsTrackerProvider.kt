/*
 * Koin definition function that builds a ConnectionEventTracker; each scope.get() is resolved by
 * the matching constructor parameter's type, and invocation parameters are ignored.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsTrackerProvider : Function2<Scope, ParametersHolder, ConnectionEventTracker> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ConnectionEventTracker(
        uiEventsDispatcher = scope.get(),
        analytics = scope.get(),
        config = scope.get()
    )
}
