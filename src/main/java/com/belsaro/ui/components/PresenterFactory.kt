package com.belsaro.ui.components

internal class PresenterFactory(private val source: BelsaroTextField) : () -> RegularButtonSizes {
    /**
     * Builds a new RegularButtonSizes for the same source on every call.
     */
    override fun invoke(): RegularButtonSizes = RegularButtonSizes(source)
}
