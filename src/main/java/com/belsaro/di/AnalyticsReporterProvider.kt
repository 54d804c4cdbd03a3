/*
 * Builds a LinkEventTracker for Koin, pulling three collaborators from the scope by type and the
 * minimum SDK level from the app's ApplicationInfo.
 */
package com.belsaro.di

import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsReporterProvider : Function2<Scope, ParametersHolder, LinkEventTracker> {
    /**
     * The parameters holder is not read.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = LinkEventTracker(
        uiEventsDispatcher = scope.get(),
        analytics = scope.get(),
        config = scope.get(),
        appMinimumSdkLevel = scope.androidContext().applicationInfo.minSdkVersion
    )
}
