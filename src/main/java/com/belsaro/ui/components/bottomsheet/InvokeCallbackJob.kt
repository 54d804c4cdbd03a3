/*
 * Holds a callback and invokes it once for each call to run.
 */
package com.belsaro.ui.components.bottomsheet

internal class InvokeCallbackJob(private val callback: () -> Unit) {
    fun run() {
        callback.invoke()
    }
}
