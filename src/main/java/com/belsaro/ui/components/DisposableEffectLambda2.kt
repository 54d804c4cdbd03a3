/*
 * Builds a DisposableEffect body that passes the given PdfDocument to ControllerDisposer and
 * returns its result.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal fun DisposableEffectLambda(controller: PdfDocument): DisposableEffectScope.() -> DisposableEffectResult = {
    ControllerDisposer(controller)
}
