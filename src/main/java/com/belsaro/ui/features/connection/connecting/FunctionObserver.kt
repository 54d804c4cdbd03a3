package com.belsaro.ui.features.connection.connecting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 *  Observer that forwards to a function; it equals any observer wrapping the same function.
 */
class FunctionObserver<T>(
    private val function: (t: T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) = function(t)

    /**
     * Hashes by the wrapped function so the hash agrees with equals.
     */
    override fun hashCode(): Int = function.hashCode()

    /**
     * Two wrappers around the same function compare equal, whichever adapter class wraps it.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is FunctionAdapter
                && function == other.functionDelegate
    }
}
