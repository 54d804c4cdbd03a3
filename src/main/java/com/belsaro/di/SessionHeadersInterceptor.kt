/*
 * OkHttp interceptor that stamps each outgoing request with session, feature-flag and platform
 * headers, then sends it with per-call timeouts taken from NetworkConfig. The header values are
 * read from ClientHeaders on each call rather than cached here.
 */
package com.belsaro.di

import com.belsaro.data.network.ClientHeaders
import com.belsaro.data.network.NetworkConfig
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

internal class SessionHeadersInterceptor(
    private val sessionHeaders: ClientHeaders,
    private val timeoutConfig: NetworkConfig,
) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a request already carrying one of these names
        // ends up with two values.
        val proceedRequest = chain
            .request()
            .newBuilder()
            .addHeader(
                "Belsaro-Sdk-Session-Id",
                sessionHeaders.sessionId,
            )
            .addHeader(
                "Belsaro-Features",
                sessionHeaders.featureFlags,
            )
            .addHeader(
                "Belsaro-Sdk",
                sessionHeaders.platformInfo,
            )
            .build()

        // The same configured timeout applies to connect, write and read.
        return chain.withConnectTimeout(
            timeoutConfig.timeoutMs.toInt(),
            TimeUnit.MILLISECONDS,
        ).withWriteTimeout(
            timeoutConfig.timeoutMs.toInt(),
            TimeUnit.MILLISECONDS,
        ).withReadTimeout(
            timeoutConfig.timeoutMs.toInt(),
            TimeUnit.MILLISECONDS,
        ).proceed(
            proceedRequest,
        )
    }
}
