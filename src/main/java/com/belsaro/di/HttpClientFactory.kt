/*
 * Builds the OkHttpClient used for network calls. It adds two retry interceptors, restricts the
 * client to HTTP/1.1 and adds optional logging, then adds a session-headers interceptor configured
 * from ClientHeaders and NetworkConfig.
 */
package com.belsaro.di

import android.content.Context
import com.belsaro.common.extensions.addLoggingInterceptor
import com.belsaro.data.network.ClientHeaders
import com.belsaro.data.network.NetworkConfig
import com.belsaro.data.network.interceptors.RetryInterceptor
import com.belsaro.data.network.interceptors.SimpleRetryInterceptor
import java.util.Collections
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HttpClientFactory : Function2<Scope, ParametersHolder, OkHttpClient> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): OkHttpClient {
        val networkConfig: NetworkConfig = scope.get()
        val clientHeaders: ClientHeaders = scope.get()
        val context: Context = scope.androidContext()
        val builder = OkHttpClient.Builder()
        // Logging is switched on only when the package name starts with "com.belsaro.demo".
        val isDebug = context.applicationContext.packageName.startsWith("com.belsaro.demo")
        // Application interceptors run in the order they are added, so SimpleRetryInterceptor
        // wraps RetryInterceptor and a call reaches the session-headers interceptor below only
        // after passing both. A singleton HTTP_1_1 protocol list stops the client from negotiating
        // HTTP/2.
        builder
            .addInterceptor(SimpleRetryInterceptor())
            .addInterceptor(RetryInterceptor())
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .addLoggingInterceptor(isDebug)
        builder.addInterceptor(
            SessionHeadersInterceptor(
                sessionHeaders = clientHeaders,
                timeoutConfig = networkConfig,
            )
        )
        return builder.build()
    }
}
