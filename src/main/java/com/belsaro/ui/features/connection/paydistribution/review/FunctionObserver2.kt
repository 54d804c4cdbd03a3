/*
 * Turns a one-argument function into a LiveData Observer that passes each value straight to it,
 * with equality and hash both taken from that function.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver2(
    val function: Function1<Any?, Unit>,
) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(obj: Any?) {
        function(obj)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        when {
            // Matches any Observer that is also a FunctionAdapter exposing the same function, so
            // two adapters around one function compare equal; other objects never match.
            other is Observer<*> && other is FunctionAdapter -> function == (
                other as FunctionAdapter
            ).functionDelegate
            else -> false
        }

    override fun hashCode(): Int = function.hashCode()
}
