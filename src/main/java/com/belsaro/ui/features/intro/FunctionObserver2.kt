/*
 * Adapts a one-argument function into a LiveData Observer, and onChanged hands each new value to
 * that function. Equality and hash code follow the wrapped function. Two adapters built around one
 * function therefore count as equal, as does any Observer that is also a FunctionAdapter with that
 * delegate.
 */
package com.belsaro.ui.features.intro

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver2(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
