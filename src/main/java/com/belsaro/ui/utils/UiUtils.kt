package com.belsaro.ui.utils

import android.os.Build
import android.util.DisplayMetrics
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.belsaro.common.sentry.ExceptionHandler

internal fun getDisplayMetrics(activity: FragmentActivity): DisplayMetrics = DisplayMetrics().apply {
    // From API 30 the activity's display may be null, which leaves the metrics at their zero
    // defaults. Older versions read the window manager's default display.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.display?.getRealMetrics(this)
    else activity.windowManager.defaultDisplay.getRealMetrics(this)
}

/**
 * Reports any throwable to [handler], then rethrows it unchanged, so callers still see the
 * failure.
 */
internal inline fun <T> runCapturingExceptions(handler: ExceptionHandler, block: () -> T): T =
    try {
        block()
    } catch (error: Throwable) {
        handler.captureException(throwable = error)
        throw error
    }

/**
 * Builds the URL of the country flag image with the given [name].
 */
internal fun countryFlagUrl(name: String) =
    "https://res.cloudinary.com/sample-cloud/image/upload/" +
            "d_placeholder.png,q_auto/country-flags/$name.png"

/**
 * Sets value to this MutableLiveData only if it is different from the current value.
 */
internal fun <T> MutableLiveData<T>.setIfChanged(value: T) {
    // Compares with equals, so an equal but distinct value does not notify observers.
    if (this.value != value) {
        this.value = value
    }
}
