/*
 * Renders one PDF page into a new ARGB bitmap on a white background, marks the page state as
 * rendered, then emits the bitmap to the state's flow, all under the state's mutex.
 */
package com.belsaro.ui.components

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import kotlinx.coroutines.sync.withLock

internal suspend fun PdfPageState.renderPage() {
    // Callers sharing this mutex run one at a time, so each render's flag update and emission
    // happen together.
    mutex.withLock {
        // `use` closes the page right after drawing, because PdfRenderer allows only one open page
        // at a time.
        val bitmap = pdfRenderer.openPage(pageIndex).use { page ->
            Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).apply bitmap@{
                // Fill the page background with white before rendering onto it.
                Canvas(this).apply {
                    drawColor(Color.WHITE)
                    drawBitmap(this@bitmap, 0f, 0f, null)
                }
                page.render(this, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
        }

        isRendered = true

        pageFlow.emit(bitmap)
    }
}
