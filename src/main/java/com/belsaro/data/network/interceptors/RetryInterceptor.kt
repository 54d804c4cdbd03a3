/*
 * Resends a request after growing pauses while the server answers 5xx or 429, then returns the
 * last response, successful or not.
 */
package com.belsaro.data.network.interceptors

import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/** Retries requests on server errors and rate limiting, with exponential backoff */
class RetryInterceptor : Interceptor {
    companion object {
        /**
         * SimpleRetryInterceptor also reads this list to decide which methods it retries.
         */
        val RETRYABLE_METHODS = listOf("GET", "POST", "DELETE")
        val RETRYABLE_CODES = 500..599
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        var response = chain.proceed(originalRequest)

        var attempt = 0
        val retries = 3

        // At most three retries follow the first call, so a request is sent up to four times.
        while (
            (RETRYABLE_CODES.first <= response.code && response.code <= RETRYABLE_CODES.last || response.code == 429) &&
            originalRequest.method in RETRYABLE_METHODS &&
            attempt < retries
        ) {
            // Attempts 0, 1 and 2 pause for 250, 500 and 1000 ms.
            val waitTimeMs = (2.0.pow(attempt.toDouble()) * 250).toLong()

            runBlocking(Dispatchers.IO) {
                delay(waitTimeMs)
                // The previous response is closed before its replacement is fetched.
                response.close()
                response = chain.proceed(originalRequest)
            }
            attempt++
        }

        return response
    }
}
