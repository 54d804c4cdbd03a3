/*
 * Holds state for one PDF page: its size, read once at construction, a flow for its bitmap that
 * starts as null, and a rendered flag.
 */
package com.belsaro.ui.components

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

class PdfPageState(
    val mutex: Mutex,
    val pageIndex: Int,
    val pdfRenderer: PdfRenderer,
    val coroutineScope: CoroutineScope,
) {
    var isRendered = false
    /**
     * use closes the page once its width and height are read.
     */
    val size = pdfRenderer.openPage(pageIndex).use { page ->
        Dimension(page.width, page.height)
    }

    val pageFlow = MutableStateFlow<Bitmap?>(null)

    // Height matching the given width at the page's aspect ratio.
    fun toScaledHeight(width: Int): Int {
        // A 300 by 400 page at width 600 gives 600 / 0.75 = 800.
        return (width / (size.width.toFloat() / size.height)).toInt()
    }
}
