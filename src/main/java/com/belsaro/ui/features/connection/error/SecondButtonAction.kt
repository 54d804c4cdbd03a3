/*
 * Like FirstButtonAction: invoking it passes the button's action event to the callback.
 */
package com.belsaro.ui.features.connection.error

class SecondButtonAction(
    private val onButtonAction: (ErrorEventBase) -> Unit,
    private val button: LinkItemErrorButtonState
) : () -> Unit {
    override fun invoke() = onButtonAction(button.action)
}
