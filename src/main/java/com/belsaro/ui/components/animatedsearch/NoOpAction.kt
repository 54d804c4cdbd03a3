/*
 * A shared callback object whose invocation does nothing.
 */
package com.belsaro.ui.components.animatedsearch

/**
 * No-op callback.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
