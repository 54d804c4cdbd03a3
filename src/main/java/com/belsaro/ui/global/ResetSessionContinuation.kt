/*
 * awaitTokenRefresh suspends inside coroutineScope while a three-second timer job races the host's
 * token callback. Two local flags decide the winner: whichever side runs first sets its flag, and
 * the other returns without resuming, so the continuation is resumed once. If onTokenExpired is
 * not set, only the timer can resume, so the call fails after three seconds.
 */
package com.belsaro.ui.global

import com.belsaro.LinkSession
import com.belsaro.data.network.LinkClient
import com.belsaro.ui.global.models.UnknownErrorException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Asks the host app for a new token through the config's token-expired callback and
 * authenticates with it. Fails with [UnknownErrorException] if no token arrives
 * within three seconds.
 */
internal class ResetSessionContinuation(
    private val belsaroApi: LinkClient,
    private val config: LinkSession
) {
    suspend fun awaitTokenRefresh() = coroutineScope {
        suspendCoroutine<Unit> { continuation ->
            var isFinished = false
            var isTimeout = false
            val timeoutJob = launch {
                delay(3000)
                if (isFinished) return@launch
                isTimeout = true
                continuation.resumeWithException(UnknownErrorException.INSTANCE)
            }
            config.onTokenExpired?.invoke { newToken ->
                launch {
                    if (isFinished || isTimeout) return@launch
                    isFinished = true
                    timeoutJob.cancel()

                    try {
                        // An authentication failure resumes with that exception, so the caller
                        // sees it instead of UnknownErrorException.
                        belsaroApi.authenticate(newToken)
                        continuation.resume(Unit)
                    } catch (t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                }
            }
        }
    }
}
