package com.belsaro.ui.features.forms

import com.belsaro.ui.components.bottomsheet.BottomSheetState

/**
 * Each call overwrites the sheet's docType and drops any earlier selection.
 */
internal class SelectDocTypeAction(private val viewModel: FormViewModel2) : Function0<Unit> {
    override fun invoke() {
        // Sets the picker to the current files list doc type, not yet selected.
        with(viewModel.formsFileSourcePickerBottomSheetState) {
            documentType = viewModel.formUseCase.filesListModel.fieldId
            dismissed = false
            state.value = BottomSheetState.VISIBLE
        }
    }
}
