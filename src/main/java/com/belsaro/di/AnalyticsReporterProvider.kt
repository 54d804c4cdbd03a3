package com.belsaro.di

import com.belsaro.analytics.LinkEventTracker
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LinkEventTracker. appMinimumSdkLevel is the host application's declared minimum SDK, read
 * from its ApplicationInfo when the tracker is created.
 */
object AnalyticsReporterProvider : Function2<Scope, ParametersHolder, LinkEventTracker> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = LinkEventTracker(
        uiEventsDispatcher = scope.get(),
        analytics = scope.get(),
        linkSession = scope.get(),
        appMinimumSdkLevel = scope.androidContext().applicationInfo.minSdkVersion
    )
}
