package com.belsaro.ui.utils

import androidx.core.graphics.Insets

/**
 * Shared do-nothing callback for parameters that need a (Insets) -> Unit.
 */
internal object NoOpCompatConsumer : (Insets) -> Unit {
    override fun invoke(p1: Insets) {
        // no-op
    }
}
