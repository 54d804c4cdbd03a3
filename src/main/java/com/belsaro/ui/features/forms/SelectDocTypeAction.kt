package com.belsaro.ui.features.forms

/**
 * Each call overwrites the sheet's docType and drops any earlier selection.
 */
class SelectDocTypeAction(private val viewModel: FormViewModel2) : Function0<Unit> {
    override fun invoke() {
        // Sets the picker to the current files list doc type, not yet selected.
        with(viewModel.formsFileSourcePickerBottomSheetState) {
            docType = viewModel.formUseCase.getFilesListModel().docType
            isDocTypeSelected = false
            notifyChanged(false)
        }
    }
}
