/*
 * Dismisses the bottom sheet first and only then runs the completion callback.
 */
package com.belsaro.ui.features.forms

class UploadCompletionAction(
    private val uploader: com.belsaro.ui.components.bottomsheet.BottomSheetController,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        uploader.dismiss()
        onDone()
    }
}
