package com.belsaro.ui.components

import android.os.ParcelFileDescriptor
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.io.File

/**
 * A Composable function that displays a PDF file.
 *
 * @param modifier the [Modifier] to apply to this layout node.
 * @param file     the PDF file to display.
 */
@Composable
fun PdfViewer(
    modifier: Modifier = Modifier,
    file: File,
) {
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // open the file read-only
        val parcelFileDescriptor = remember(file) { ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY) }
        val pdfRenderer = remember(parcelFileDescriptor) { PdfDocument(parcelFileDescriptor) }
        // Keyed on the renderer, it is disposed when the file changes or PdfViewer leaves composition, not on
        // recomposition.
        DisposableEffect(pdfRenderer, DisposableEffectLambda(pdfRenderer))

        // Pages are composed lazily; the 8 dp padding surrounds the whole list.
        LazyColumn(
            contentPadding = PaddingValues(8.dp),
            content = LazyListContent(pdfRenderer),
        )
    }
}
