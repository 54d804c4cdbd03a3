/*
 * Adapts an Int-change listener by discarding the index and running callback.
 */
package com.belsaro.ui.features.connection.connecting

internal class InvokeOnIntChange(
    private val callback: UpdateConnectingState
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = callback()
}
