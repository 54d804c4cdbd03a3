/*
 * Adds the environment's API key as a bi-token header to each request it intercepts, then passes
 * the request on.
 */
package com.belsaro.analytics.internal

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class AuthTokenInterceptor(private val environment: AnalyticsEnvironment) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val modifiedRequest: Request =
      request.newBuilder().addHeader("bi-token", environment.apiKey).build()

    return chain.proceed(modifiedRequest)
  }
}
