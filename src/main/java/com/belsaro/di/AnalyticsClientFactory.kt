/*
 * Assembles the Analytics instance from the Koin scope: app state and client headers are resolved,
 * while the identity store, API client and coroutine scope are built fresh on each invocation.
 */
package com.belsaro.di

import com.belsaro.analytics.Analytics
import com.belsaro.analytics.internal.AnalyticsClient
import com.belsaro.data.internal.SharedPrefsUtil
import com.belsaro.data.network.ClientHeaders
import com.belsaro.ui.global.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsClientFactory : Function2<Scope, ParametersHolder, Analytics> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Analytics {
        val context = scope.androidContext()
        val appState: AppState = scope.get()
        val clientHeaders: ClientHeaders = scope.get()
        // The API client gets the negation of isProduction, so it receives true for any
        // non-production config; the coroutine scope runs on Dispatchers.Default and nothing here
        // cancels it.
        return Analytics(
            identityStore = SharedPrefsUtil(
                context = context,
                prefsName = "Default",
                uniqueIdKey = "anonGuid"
            ),
            defaultHeaders = clientHeaders,
            appState = appState,
            api = AnalyticsClient(!appState.config.isProduction),
            coroutineScope = CoroutineScope(Dispatchers.Default)
        )
    }
}
