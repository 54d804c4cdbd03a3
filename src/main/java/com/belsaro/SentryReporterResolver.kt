/*
 * Resolves an ExceptionHandler from the Koin scope of the given component each time it is invoked.
 */
package com.belsaro

import android.content.ComponentCallbacks
import com.belsaro.common.sentry.ExceptionHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class SentryReporterResolver(private val callbacks: ComponentCallbacks) : Function0<ExceptionHandler> {
    /**
     * The lookup passes no qualifier and no parameters.
     */
    override fun invoke(): ExceptionHandler = callbacks.getKoinScope().get(ExceptionHandler::class, null, null)
}
