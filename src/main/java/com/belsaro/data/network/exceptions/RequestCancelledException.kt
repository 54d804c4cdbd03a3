package com.belsaro.data.network.exceptions

/**
 * An upload whose coroutine was cancelled.
 */
object RequestCancelledException : Exception()
