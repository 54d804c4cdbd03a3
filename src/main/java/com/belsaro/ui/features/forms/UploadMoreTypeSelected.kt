package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.UploadMoreTypeSelected as UploadMoreTypeSelectedEvent

private fun UploadMoreTypeSelected(
    viewModel: FormBottomSheetViewModel,
    option: DocUploadTypeSelectionOption,
    onSelected: (DocUploadTypeSelectionOption) -> Unit
): () -> Unit {
    return {
        viewModel.analytics.sendRawEvent(
            event = "Upload More Type Selected",
            properties = UploadMoreTypeSelectedEvent(docType = option.docType).toProperties()
        )
        // The sheet dismissal is requested after the analytics event and before onSelected
        // receives the chosen option.
        viewModel.dismissSheet()
        onSelected(option)
    }
}
