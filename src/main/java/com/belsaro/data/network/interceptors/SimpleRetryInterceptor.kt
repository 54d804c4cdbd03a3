/*
 * Retries the listed methods after an IOException or an unaccepted status, sleeping the thread
 * between tries; other methods are sent once.
 */
package com.belsaro.data.network.interceptors

import java.io.IOException
import kotlin.math.pow
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SimpleRetryInterceptor : Interceptor {
    /**
     * Returns successes, 403s and DELETE 404s; closes any other response and returns null, as it
     * also does when an IOException is thrown.
     */
    private fun tryRequest(chain: Interceptor.Chain, request: Request): Response? {
        try {
            val lastResponse = chain.proceed(request)
            lastResponse?.let {
                when {
                    it.isSuccessful -> return it
                    it.code == 403 -> return it
                    (it.code == 404) and (request.method == "DELETE") -> return it
                    else -> {
                        lastResponse?.close()
                    }
                }
            }
        } catch (e: IOException) { }
        return null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.method !in RetryInterceptor.RETRYABLE_METHODS) {
            return chain.proceed(request)
        }

        var retryCount = 0
        var lastResponse = tryRequest(chain, request)
        while (lastResponse == null && retryCount < 3) {
            // Sleeps 250, 500 then 1000 ms, because retryCount is read before it is incremented.
            val sleepTimeMs = (250 * 2.0.pow(retryCount.toDouble())).toLong()
            retryCount += 1
            try {
                Thread.sleep(sleepTimeMs)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            lastResponse = tryRequest(chain, request)
        }

        // After four null tries, a fifth unguarded call passes its failure response or IOException
        // to the caller.
        return lastResponse ?: chain.proceed(request)
    }
}
