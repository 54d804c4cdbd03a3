/*
 * Forwards each observed value to the wrapped callback and exposes that callback as its function
 * delegate, so equality and hashing follow the callback.
 */
package com.belsaro.ui.features.forms

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; adapters wrapping the same function are equal.
class ObserverAdapter(private val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        this.callback

    override fun onChanged(value: Any?) {
        this.callback(value)
    }

    /**
     * Equal to any observer that is a FunctionAdapter with an equal delegate, whatever its class.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) this.callback == other.getFunctionDelegate() else false

    override fun hashCode(): Int = this.callback.hashCode()
}
