package com.belsaro.ui.features.forms

/**
 * Action that does nothing.
 */
internal object EmptyAction : () -> Unit {
    /**
     * Being a single object, it is one shared instance and compares equal to itself.
     */
    override fun invoke() { }
}
