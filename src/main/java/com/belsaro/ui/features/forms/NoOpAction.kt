/*
 * Singleton no-argument action whose invoke does nothing.
 */
package com.belsaro.ui.features.forms

object NoOpAction : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
