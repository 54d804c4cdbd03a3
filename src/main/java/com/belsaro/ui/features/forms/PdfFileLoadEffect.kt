package com.belsaro.ui.features.forms

import android.content.ContentResolver
import android.net.Uri
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import java.io.File

/**
 * The effect of the picked-PDF preview: copies the content at [uri] into a temporary file, which
 * the viewer opens, and deletes that file when the effect leaves.
 */
internal class PdfFileLoadEffect(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val pdfFile: MutableState<File?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val file = File.createTempFile("preview", ".pdf")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        pdfFile.value = file
        return scope.onDispose { file.delete() }
    }
}
