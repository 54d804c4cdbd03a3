/*
 * Hides the file source sheet by setting its visible flag to false.
 */
package com.belsaro.ui.features.forms

internal class DismissSheetAction(private val viewModel: FormFilesViewModel) : Function0<Unit> {
    override fun invoke() {
       viewModel.fileSourceSheetState.visible = false
    }

}
