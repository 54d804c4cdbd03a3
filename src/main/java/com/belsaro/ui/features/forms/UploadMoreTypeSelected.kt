/*
 * Builds the click action for one upload-type option. It records an analytics event carrying the
 * option's document type, then closes the sheet and hands the option to the caller.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.UploadMoreTypeSelected as UploadMoreTypeSelectedEvent

internal fun UploadMoreTypeSelected(
    viewModel: FormBottomSheetViewModel,
    option: DocUploadTypeSelectionOption,
    onSelected: (DocUploadTypeSelectionOption) -> Unit
): () -> Unit {
    return {
        viewModel.analytics.sendRawEvent(
            eventName = "Upload More Type Selected",
            props = UploadMoreTypeSelectedEvent(documentType = option.docType).toProperties()
        )
        viewModel.dismiss()
        onSelected(option)
    }
}
