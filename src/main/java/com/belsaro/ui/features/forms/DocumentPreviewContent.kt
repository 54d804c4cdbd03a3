/*
 * Composable function object that renders a PDF preview of the given uri inside the stored column
 * scope by calling pdfPreview.
 */
package com.belsaro.ui.features.forms

import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class DocumentPreviewContent(
    private val scope: ColumnScope,
    private val uri: Uri,
    private val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        return pdfPreview(scope = scope, uri = uri)
    }
}
