/*
 * Function object that forwards each call to the view model's bottom-sheet remove handler.
 */
package com.belsaro.ui.features.forms

internal class BottomSheetRemoveClickRef(private val viewModel: DocUploadViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onRemoveClickInBottomSheet()
    }
}
