package com.belsaro.ui.components

class BelsaroButtonStateHandler(private val button: BelsaroButton) : (BelsaroButtonState) -> Unit {
    /**
     * Every state is accepted and ignored; the button is never touched.
     */
    override fun invoke(state: BelsaroButtonState) {
        // State updates need no further handling by the button
    }
}
