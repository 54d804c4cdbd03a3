/*
 * Private composable that passes the URI, file name and both callbacks unchanged to FilePreview.
 */
package com.belsaro.ui.features.forms

import android.net.Uri
import androidx.compose.runtime.Composable

@Composable
private fun FilePreviewContent(
    uri: Uri,
    fileName: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    FilePreview(uri, fileName, onCancel, onConfirm)
}
