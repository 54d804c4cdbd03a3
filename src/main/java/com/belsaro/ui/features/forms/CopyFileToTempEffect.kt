/*
 * A DisposableEffect body that copies the content behind a uri into a new temporary .pdf file,
 * publishes that file through the given state, and hands it to TempFileDisposer as the effect's
 * result.
 */
package com.belsaro.ui.features.forms

import android.content.ContentResolver
import android.net.Uri
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import java.io.File

// Copies the content at the uri into a temporary PDF file for the viewer.
class CopyFileToTempEffect(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val file: MutableState<File?>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val temp = File.createTempFile("viewer-file", ".pdf")
        // If the resolver returns no stream, nothing is copied, and the empty temp file is still
        // published.
        val inputStream = this.contentResolver.openInputStream(this.uri)
        // Both streams are closed by use, even if the copy throws.
        inputStream?.use { input -> temp.outputStream().use { input.copyTo(it) } }
        this.file.value = temp
        return TempFileDisposer(temp)
    }
}
