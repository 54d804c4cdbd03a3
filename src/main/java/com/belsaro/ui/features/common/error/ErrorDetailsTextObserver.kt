/*
 * Copies each value it receives into the details fragment's message text view, null included.
 */
package com.belsaro.ui.features.common.error

internal class ErrorDetailsTextObserver(
    private val fragment: ErrorDetailsFragment,
) : (String?) -> Unit {
    override fun invoke(content: String?) {
        fragment.binding.messageText.text = content
    }
}
