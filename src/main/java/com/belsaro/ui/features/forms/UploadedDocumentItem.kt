/*
 * Describes one uploaded document row: its id, title, display subtitle and url. SAMPLE is a fixed
 * item whose subtitle comes from formatFileInfo, given a size and a timestamp string.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.global.models.UiString
import java.math.BigDecimal

data class UploadedDocumentItem(
    val id: String,
    val title: String,
    val subtitle: UiString,
    val url: String,
) {
    companion object {
        val SAMPLE =
            UploadedDocumentItem(
                id = "i1",
                title = "my_paystub_06-2023.pdf",
                subtitle =
                    formatFileInfo(
                        BigDecimal.valueOf(13100000),
                        "2023-11-22T10:48:12",
                    ),
                url = "",
            )
    }
}
