/*
 * A singleton no-argument function whose invocation does nothing.
 */
package com.belsaro.ui.components

object NoOpLambda : Function0<Unit> {
    override operator fun invoke() {
    }
}
