/*
 * Adapts a Boolean-change listener: the value is ignored and callback runs.
 */
package com.belsaro.ui.features.connection.connecting

internal class InvokeOnBooleanChange(
    private val callback: UpdateConnectingState
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) = callback()
}
