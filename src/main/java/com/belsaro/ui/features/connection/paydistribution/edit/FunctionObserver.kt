/*
 * Adapts a lambda into a LiveData Observer whose equality and hash come from the wrapped lambda,
 * so two wrappers around the same lambda compare equal.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * A match must be an observer exposing an equal function delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(t: T) {
        function(t)
    }
}
