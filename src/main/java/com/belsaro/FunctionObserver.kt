package com.belsaro

import androidx.lifecycle.Observer
import com.belsaro.ui.utils.Event
import kotlin.jvm.internal.FunctionAdapter

/**
 * Equality and hash follow the wrapped handler, so two wrappers of one handler count as the same
 * observer.
 */
internal class FunctionObserver(private val function: LinkClosedHandler) : Observer<Event<*>>, FunctionAdapter {
    override fun onChanged(value: Event<*>) {
        function.invoke(value)
    }

    // For any non-null value of x,
    // null != x should return true (must not be equal to null).
    // "other is Observer<*>" will return false if other is null
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    /**
     * Kept consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
