package com.belsaro.ui.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belsaro.ui.utils.applyIf

class PdfPageItemsLambda(
    val state: PdfDocument
) {
    /**
     * Draws one PDF page row for a lazy list. `index` must be a valid index into `state.pages`.
     */
    @Composable
    operator fun invoke(index: Int) {
        val page = state.pages[index]
        // Every page except the last one gets the spacing modifier.
        val modifier = Modifier.fillMaxWidth().applyIf(index < state.pages.lastIndex) {
            PdfViewerPaddingModifier(this)
        }
        // The page content is placed in a full-width box, which gets spacing after it unless it
        // is the last page.
        BoxWithConstraints(modifier) {
            with(PdfPageBoxLambda(page, index)) { invoke() }
        }
    }
}
