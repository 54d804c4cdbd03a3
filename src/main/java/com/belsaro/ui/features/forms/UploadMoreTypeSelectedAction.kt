/*
 * Handles choosing an upload type. It logs the option's ID, dismisses the presenter, and then
 * hands the option to the callback.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.UploadMoreTypeSelected

internal class UploadMoreTypeSelectedAction(
    private val presenter: FormBottomSheetViewModel,
    private val onSelect : (DocUploadTypeSelectionOption) -> Unit
) : Function1<DocUploadTypeSelectionOption, Unit> {
    override fun invoke(option: DocUploadTypeSelectionOption) {
        presenter.analytics.sendRawEvent(
            "Upload More Type Selected",
            UploadMoreTypeSelected(option.id).toProperties()
        )
        // Dismissal is requested before onSelect runs, so the callback always receives the option
        // after the presenter's dismiss call.
        presenter.dismiss()
        onSelect(option)
    }

}
