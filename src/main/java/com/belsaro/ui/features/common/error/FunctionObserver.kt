package com.belsaro.ui.features.common.error

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps liveData function as observer
 *
 * @param T type of value
 * @property function liveData listener
 */
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function
     * count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            function == other.functionDelegate
    }

    override fun hashCode() = function.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
