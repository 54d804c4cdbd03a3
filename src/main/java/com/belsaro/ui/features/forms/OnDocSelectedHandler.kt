package com.belsaro.ui.features.forms

class OnDocSelectedHandler(private val viewModel: FormFilesViewModel) :
    Function1<DocTypeOption, Unit> {
    override fun invoke(option: DocTypeOption) {
        // The picker and sheet state change together, and the doc type is marked selected.
        viewModel.pickerState = option
        viewModel.fileSourceSheetState.apply {
            docType = option.docType
            isDocTypeSelected = true
        }.notifyChanged(false)
    }
}
