/*
 * A shared singleton callback whose invocation has no effect.
 */
package com.belsaro.ui.features.common

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
