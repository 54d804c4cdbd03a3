/*
 * Handles a tap on a form file: it logs an analytics event, stores the tapped file in the shared
 * navigation arguments, then opens the preview.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormFile
import com.belsaro.ui.features.forms.model.RemoteFileId
import com.belsaro.ui.global.models.Text

internal class FileItemClickLambda(
    private val viewModel: FormFilesViewModel,
    private val onPreview: () -> Unit,
) : (FormFile) -> kotlin.Unit {
    override fun invoke(item: FormFile) {
        var z: Boolean
        viewModel.analytics.sendRawEvent("Open Document Preview Clicked", mapOf("uploadFlow" to "additional"))
        val lst = viewModel.documentsFlow.value
        val itemList = emptyList<FormFile>().toMutableList()
        lst.forEach { itemList.addAll(it.items) }
        // z is true only when all sections together hold exactly one file, so one file gives true
        // and three give false.
        z = itemList.size == 1
        val attachmentState = viewModel.navArgs
        // fileId must be a RemoteFileId or the cast throws; missing details and a missing URL
        // become empty values.
        attachmentState.attachment = UploadedDocumentItem((item.fileId as RemoteFileId).id, item.name, item.details ?: Text(""), item.remoteFileUrl ?: "")
        attachmentState.uploading = z
        attachmentState.selected = z
        onPreview()
    }
}
