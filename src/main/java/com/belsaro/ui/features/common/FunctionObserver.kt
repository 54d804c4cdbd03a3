/*
 * Adapts a plain function to a LiveData Observer. Equality and hash come from the wrapped
 * function, so two wrappers of the same function compare equal.
 */
package com.belsaro.ui.features.common

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T : Any>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
