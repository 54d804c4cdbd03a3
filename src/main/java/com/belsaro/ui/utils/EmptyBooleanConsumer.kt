/*
 * Shared callback that ignores the Boolean it receives, for parameters needing a (Boolean) ->
 * Unit.
 */
package com.belsaro.ui.utils

internal object EmptyBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // no-op
    }
}
