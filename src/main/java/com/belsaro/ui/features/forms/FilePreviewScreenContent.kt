/*
 * Shows a preview of one file above a row of cancel and confirm buttons, as content for a column
 * scope. The preview kind is chosen from the MIME type. The buttons only forward to the callbacks
 * passed in, so what cancel and confirm do is decided by the caller.
 */
package com.belsaro.ui.features.forms

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.utils.semanticsText
import com.belsaro.BelsaroStringIds

internal class FilePreviewScreenContent(
    private val mimeType: String,
    private val fileUri: Uri,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit
) : @Composable
(ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(bottom = 40.dp)) {
            // Only the exact string application/pdf gets the PDF preview; any other value, such as
            // a different case or added parameters, falls to the image preview.
            if (mimeType == "application/pdf") {
                pdfPreview(fileUri)
            } else {
                imagePreview(fileUri)
            }
            // SpaceBetween places cancel at the start and confirm at the end of the full-width
            // row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The semantics tags give each button a fixed identifier that does not depend on
                // its localized label.
                Button(Modifier.semanticsText("cancelButton"), stringResource(BelsaroStringIds.cancel), ButtonSize.Medium, ButtonType.tertiary, true,
                    onClick = onCancel
                )
                Button(Modifier.semanticsText("confirmButton"), stringResource(BelsaroStringIds.confirm), ButtonSize.Medium, ButtonType.outline, true,
                    onClick = onConfirm
                )
            }
        }
    }

}
