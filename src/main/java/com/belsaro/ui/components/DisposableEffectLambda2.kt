package com.belsaro.ui.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Returns the disposer built for this controller to the effect.
 */
private fun DisposableEffectLambda(controller: Controller): DisposableEffectScope.() -> DisposableEffectResult = {
    ControllerDisposer(controller)
}
