/*
 * Resolves the ExceptionHandler from Koin through the given component each time it is invoked.
 */
package com.belsaro.ui.features.common

import android.content.ComponentCallbacks
import com.belsaro.common.sentry.ExceptionHandler
import org.koin.android.ext.android.get

class SentryLazyProvider(val sentryRef: ComponentCallbacks) : () -> ExceptionHandler {

    override fun invoke(): ExceptionHandler {
        return sentryRef.get()
    }
}
