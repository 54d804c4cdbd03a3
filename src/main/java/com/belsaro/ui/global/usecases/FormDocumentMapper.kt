/*
 * Maps a server document record to a form file entry by matching the record's status text against
 * the FileStatus entries.
 */
package com.belsaro.ui.global.usecases

import com.belsaro.data.network.responses.UserDocumentsSectionResponse.Document
import com.belsaro.ui.features.forms.formatFileInfo
import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.features.forms.model.FormFile
import com.belsaro.ui.features.forms.model.RemoteFileId
import java.math.BigDecimal

internal fun Document.toFormFile(): FormFile {
    // A null or unknown status text matches no entry and becomes Unknown. Only Available files get
    // a details line, and a missing size counts as zero.
    val fileStatus = FileStatus.entries.firstOrNull { it.string == status } ?: FileStatus.Unknown
    return FormFile(
        fileId = RemoteFileId(id),
        path = null,
        name = fileName,
        details = if (fileStatus == FileStatus.Available) formatFileInfo(size?.toBigDecimal() ?: BigDecimal.ZERO, createdAt) else null,
        status = fileStatus,
        remoteFileUrl = fileUrl
    )
}
