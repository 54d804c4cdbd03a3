/*
 * Stores the chosen option as the picker state, then copies its docType into the file-source
 * picker sheet and marks it dismissed.
 */
package com.belsaro.ui.features.forms

internal class OnDocSelectedHandler(private val viewModel: FormFilesViewModel) :
    Function1<DocUploadTypeSelectionOption, Unit> {
    override fun invoke(option: DocUploadTypeSelectionOption) {
        viewModel.pickerState = option
        // apply returns the sheet state itself, so the sheet becomes VISIBLE only after both
        // fields are written.
        viewModel.formsFileSourcePickerBottomSheetState.apply {
            documentType = option.docType
            dismissed = true
        }.state.value = com.belsaro.ui.components.bottomsheet.BottomSheetState.VISIBLE
    }
}
