/*
 * Describes one file attached to a form field: its local or remote id, an optional local Uri, its
 * name, optional details, its status and an optional remote URL.
 */
package com.belsaro.ui.features.forms.model

import android.net.Uri
import com.belsaro.ui.features.forms.UploadedDocumentItem
import com.belsaro.ui.global.models.UiString

internal data class FormFile(
    val fileId: FormBaseModel,
    val path: Uri?,
    val name: String,
    val details: UiString?,
    val status: FileStatus,
    val remoteFileUrl: String?,
) {

    companion object {

        // Sample file.
        init {
            // The sample uses a remote id with neither a local path nor a remote URL.
            FormFile(
                RemoteFileId("id1"),
                null,
                "my_paystub_04-2021.pdf",
                UploadedDocumentItem.SAMPLE.subtitle,
                FileStatus.Available,
                null,
            )
        }
    }
}
