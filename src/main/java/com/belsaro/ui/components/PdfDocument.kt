/*
 * Opens a PdfRenderer over the descriptor and builds one PdfPageState per page, handing each the
 * same Mutex, renderer and scope. close() cancels the scope, clears and recycles each page's
 * bitmap, then closes the renderer and the descriptor.
 */
package com.belsaro.ui.components

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.sync.Mutex

class PdfDocument(
    val fileDescriptor: ParcelFileDescriptor,
) {
    val pdfRenderer = PdfRenderer(fileDescriptor)
    val mutex = Mutex()
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * pageCount reads pdfRenderer, which is already set above, so calling it here during
     * initialization works.
     */
    val pages = List(pageCount) { i -> PdfPageState(mutex, i, pdfRenderer, scope) }

    val pageCount: Int
        get() = pdfRenderer.pageCount

    fun close() {
        scope.cancel()
        // Each page's old bitmap is read before pageFlow is set to null and recycled only after it.
        pages.forEach {
            it.isRendered = false
            val prevBitmap = it.pageFlow.value
            it.pageFlow.value = null
            prevBitmap?.recycle()
        }
        pdfRenderer.close()
        fileDescriptor.close()
    }
}
