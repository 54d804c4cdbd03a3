package com.belsaro.ui.utils

import androidx.core.graphics.j

/**
 * Shared do-nothing callback for parameters that need a (j) -> Unit.
 */
internal object NoOpCompatConsumer : (j) -> Unit {
    override fun invoke(p1: j) {
        // no-op
    }
}
