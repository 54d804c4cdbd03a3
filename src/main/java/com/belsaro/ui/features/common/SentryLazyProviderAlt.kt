/*
 * Does the same lookup as SentryLazyProvider, returning the Koin ExceptionHandler on each call,
 * but keeps the component reference private.
 */
package com.belsaro.ui.features.common

import android.content.ComponentCallbacks
import com.belsaro.common.sentry.ExceptionHandler
import org.koin.android.ext.android.get

class SentryLazyProviderAlt(private val callback: ComponentCallbacks) : () -> ExceptionHandler {

    override fun invoke(): ExceptionHandler {
        return callback.get()
    }
}
