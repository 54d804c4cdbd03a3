/*
 * A singleton no-argument callback that does nothing, behaving the same as NoOpAction.
 */
package com.belsaro.ui.features.common

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
