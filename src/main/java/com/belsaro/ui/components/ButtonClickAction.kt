/*
 * Calls the optional click listener with the button when invoked; a null listener does nothing.
 */
package com.belsaro.ui.components

import android.view.View

internal class ButtonClickAction(
    private val clickListener: View.OnClickListener?,
    private val button: BelsaroButton,
) : () -> Unit {
    override fun invoke() {
        clickListener?.onClick(button)
    }
}
