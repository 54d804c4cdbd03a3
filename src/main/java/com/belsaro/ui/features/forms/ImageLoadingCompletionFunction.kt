/*
 * Callback that sets the given view model's loadingFlow to false when invoked.
 */
package com.belsaro.ui.features.forms

internal class ImageLoadingCompletionFunction(
    private val receiver: DocUploadViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.loadingFlow.value = false
    }
}
