package com.belsaro.stub

import com.belsaro.common.sentry.ExceptionHandler

/**
 * Stands in for the Sentry service behind ExceptionHandler (the SDK's SentryReporter needs a real
 * DSN, which the sources hold only as a placeholder): keeps what was captured, in order.
 */
class SentryStub : ExceptionHandler {
    val captured = mutableListOf<String>()

    override fun captureException(message: String, throwable: Throwable) {
        captured += "$message: $throwable"
    }

    override fun captureMessage(message: String) {
        captured += message
    }
}
