package com.belsaro.ui.features.forms

// Opens the document type selection sheet with the currently available options.
class ShowDocumentTypeSheetRef(private val receiver: FormFilesViewModel) : () -> Unit {
    override fun invoke() {
        val sheet = receiver.documentTypeSheet
        val options = receiver.documentTypeOptions.value
        // Options are read at call time, so the sheet gets whatever the state holds now.
        sheet.options = options
        sheet.show(false)
    }
}
