/*
 * Shows an error's text through the timed loader for five seconds, which is 5000 ms. A null
 * request does nothing.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.components.TimedLoader
import com.belsaro.ui.global.ErrorState
import kotlin.time.Duration.Companion.seconds

internal suspend fun FieldErrorTimeoutJob(
    request: ErrorState?,
    timeoutHandler: TimedLoader,
) {
    request?.let { timeoutHandler.showLoadingFor(it.text, 5.seconds.inWholeMilliseconds) }
}
