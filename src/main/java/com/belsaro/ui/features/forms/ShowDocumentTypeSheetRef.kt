package com.belsaro.ui.features.forms

// Opens the document type selection sheet with the currently available options.
internal class ShowDocumentTypeSheetRef(private val receiver: FormFilesViewModel) : () -> Unit {
    override fun invoke() {
        val sheet = receiver.docUploadTypeSelectionSheetState
        val options = receiver.selectedDocumentsFlow.value
        // Options are read at call time, so the sheet gets whatever the state holds now.
        sheet.items = options
        sheet.state.value = com.belsaro.ui.components.bottomsheet.BottomSheetState.VISIBLE
    }
}
