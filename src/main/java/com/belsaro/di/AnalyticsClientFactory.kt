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

object AnalyticsClientFactory : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        // androidContext() throws if Koin was started without an Android context.
        val context = scope.androidContext()
        val appState: AppState = scope.get()
        val clientHeaders: ClientHeaders = scope.get()
        // Every instance this factory builds gets the same directory and key names.
        return Analytics(
            sharedPrefs = SharedPrefsUtil(
                context = context,
                dirName = "Default",
                key = "anonGuid"
            ),
            clientHeaders = clientHeaders,
            appState = appState,
            client = AnalyticsClient(appState.config.isProduction),
            scope = CoroutineScope(Dispatchers.Default)
        )
    }
}
