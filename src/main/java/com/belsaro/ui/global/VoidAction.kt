/*
 * A shared function object that does nothing, for no-op callbacks.
 */
package com.belsaro.ui.global

object VoidAction : () -> Unit {
    override fun invoke() {

    }
}
