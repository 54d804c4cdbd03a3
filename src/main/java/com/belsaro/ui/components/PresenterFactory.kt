package com.belsaro.ui.components

internal class PresenterFactory(private val source: BelsaroTextField) : () -> Presenter {
    /**
     * Builds a new Presenter for the same source on every call.
     */
    override fun invoke(): Presenter = Presenter(source)
}
