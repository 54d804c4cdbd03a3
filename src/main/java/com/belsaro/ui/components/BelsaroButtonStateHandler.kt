package com.belsaro.ui.components

internal class BelsaroButtonStateHandler(private val button: BelsaroButton) : (Boolean) -> Unit {
    /**
     * Every state is accepted and ignored; the button is never touched.
     */
    override fun invoke(state: Boolean) {
        // State updates need no further handling by the button
    }
}
