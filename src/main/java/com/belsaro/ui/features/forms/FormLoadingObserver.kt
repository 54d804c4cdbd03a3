/*
 * Copies a loading flag onto the submit button's loading state and the scroll view's touch
 * interception.
 */
package com.belsaro.ui.features.forms

internal class FormLoadingObserver(private val fragment: FormFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        fragment.binding.submitButton.loading = isLoading
        fragment.binding.formNestedScrollView.interceptingTouchEvents = isLoading
    }
}
