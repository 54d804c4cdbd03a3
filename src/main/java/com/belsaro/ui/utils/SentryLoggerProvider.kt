/*
 * Each call to invoke resolves ExceptionHandler from the Koin scope of the given component
 * callbacks, with no qualifier or parameters. This class keeps no instance of its own.
 */
package com.belsaro.ui.utils

import android.content.ComponentCallbacks
import com.belsaro.common.sentry.ExceptionHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

internal class SentryLoggerProvider(private val callbacks: ComponentCallbacks): Function0<ExceptionHandler> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ExceptionHandler {
        return callbacks.getKoinScope().get(ExceptionHandler::class, null, null)
    }
}
