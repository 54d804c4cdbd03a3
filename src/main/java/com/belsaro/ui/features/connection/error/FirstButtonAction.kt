/*
 * Wraps a callback and a button so that invoking it passes that button's action event to the
 * callback.
 */
package com.belsaro.ui.features.connection.error

class FirstButtonAction(
    private val onButtonAction: (ErrorEventBase) -> Unit,
    private val button: LinkItemErrorButtonState
) : () -> Unit {
    override fun invoke() = onButtonAction(button.action)
}
