/*
 * Reports a throwable with an optional message, or a bare message.
 */
package com.belsaro.common.sentry

interface ExceptionHandler {
    fun captureException(message: String = "", throwable: Throwable)
    fun captureMessage(message: String)
}
