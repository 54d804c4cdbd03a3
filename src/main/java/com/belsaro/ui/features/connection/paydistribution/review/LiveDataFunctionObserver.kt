/*
 * Adapts a TitleLabelBinder into an observer of TitleUiState that forwards each change to the
 * binder. Equality and hash use the binder, so two wrappers around the same binder compare equal.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataFunctionObserver(private val function: TitleLabelBinder) : Observer<TitleUiState>, FunctionAdapter {
    override fun onChanged(value: TitleUiState) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = function.hashCode()
}
