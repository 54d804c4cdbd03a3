/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped lambda, so two
 * wrappers around one lambda count as the same observer.
 */
package com.belsaro.ui.features.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver2(private val function: (Unit?) -> Unit) : Observer<Unit?>, FunctionAdapter {
    override fun onChanged(value: Unit?) = function(value)
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?) =
        other is Observer<*> &&
            other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()
}
