/*
 * Click handler for a form file that sends a preview-opened analytics event and stores the file as
 * the attachment in the view model's navigation arguments. It then clears the uploading and
 * selected flags and calls onOpened.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.OpenDocumentPreviewClicked
import com.belsaro.ui.features.forms.model.FormFile
import com.belsaro.ui.features.forms.model.RemoteFileId
import com.belsaro.ui.global.models.Text

internal class DocumentPreviewItemClick(
    private val viewModel: FormViewModel2,
    private val onOpened: () -> Unit
) : kotlin.Function1<FormFile, kotlin.Unit> {
    override fun invoke(it: FormFile) {
        viewModel.analytics.sendRawEvent("Open Document Preview Clicked", OpenDocumentPreviewClicked("initial").toMap())
        // Throws IllegalStateException when the file id is not a RemoteFileId or remoteFileUrl is
        // null. Only files with both can be opened.
        viewModel.navArgs.attachment = UploadedDocumentItem(
            id = (it.fileId as? RemoteFileId ?: error("Required value was null.")).id,
            title = it.name,
            subtitle = Text(""),
            url = it.remoteFileUrl ?: error("Required value was null.")
        )
        viewModel.navArgs.uploading = false
        viewModel.navArgs.selected = false
        onOpened()
    }
}
